/*
 * Builds a ProgressiveSource for each MediaItem from parts created once in the constructor and
 * shared by every source it makes. The ExtractorSupplier argument is wrapped in the
 * ComponentDispatcher stored as loadErrorPolicy, while the extractorsFactory field gets a fresh
 * DefaultProvider. createMediaSource checks its inputs, then passes the data source factory,
 * dispatcher, default session manager, drmManager and maxBufferSize to the new source.
 */
package app.media;

public final class ProgressiveMediaSourceFactory implements MediaSourceFactory {
  public final TaggedHolder dataSourceFactory;
  
  public final DefaultProvider extractorsFactory;
  
  public final ComponentDispatcher loadErrorPolicy;
  
  public final int maxBufferSize;
  
  public final ComponentSwitch drmManager;
  
  public ProgressiveMediaSourceFactory(TaggedHolder byteBufFactory, ExtractorSupplier extractorsFactory) {
    ComponentDispatcher componentDispatcher = new ComponentDispatcher(25, extractorsFactory);
    DefaultProvider defaultProvider = new DefaultProvider();
    ComponentSwitch componentSwitch = new ComponentSwitch(26);
    this.dataSourceFactory = byteBufFactory;
    this.loadErrorPolicy = componentDispatcher;
    this.extractorsFactory = defaultProvider;
    this.drmManager = componentSwitch;
    // 1048576 is 1024 × 1024.
    this.maxBufferSize = 1048576;
  }
  
  @Override
  public final MediaSourceBase createMediaSource(MediaItem mediaItem) {
    // getClass() works as a null check here. A MediaItem without localConfiguration throws
    // NullPointerException before any source is built.
    mediaItem.localConfiguration.getClass();
    TaggedHolder dataSourceFactory = this.dataSourceFactory;
    ComponentDispatcher componentDispatcher = this.loadErrorPolicy;
    // The same null check runs on extractorsFactory, which is not otherwise passed on.
    this.extractorsFactory.getClass();
    mediaItem.localConfiguration.getClass();
    mediaItem.localConfiguration.getClass();
    // Every source gets SessionManagers.DEFAULT, with no per-item choice.
    SessionManager sessionManager = SessionManagers.DEFAULT;
    ComponentSwitch componentSwitch = this.drmManager;
    int i = this.maxBufferSize;
    return new ProgressiveSource(mediaItem, dataSourceFactory, componentDispatcher, sessionManager, componentSwitch, i, null);
  }
}
