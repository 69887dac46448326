/*
 * Builds a media3 graph factory by reflection with config as its SyncTag argument, then calls
 * initialize on it. Any reflection failure surfaces as IllegalStateException.
 */
package app.media;

import java.lang.reflect.Constructor;

public final class GraphFactoryLoader
{
	public final DefaultSyncTag config = new DefaultSyncTag();
	
	public final void initialize()
	{
		GraphFactoryLoader graph;
		try {
			Class<?> nana = Class.forName("androidx.media3.effect.SingleInputVideoGraph$Factory");
			Constructor<?> esi = nana.getConstructor(SyncTag.class);
			graph = (GraphFactoryLoader) esi.newInstance(config);
		}
		catch(Exception ex) {
			throw new IllegalStateException(ex); 
		}
		graph.initialize();
	}
}
