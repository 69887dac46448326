/*
 * In mode 0, clearing callbacks removes the long-click listener from the host and from its icon
 * button; other modes do nothing.
 */
package app.media;

public final class EndIconReset extends EndIconDelegate {
  public final int mode;
  public EndIconReset(final EndIconHost host, final int i) {
    super(host);
    mode = i;
  }
  @Override
  public void clearCallbacks() {
    switch (mode) {
      case 0:
        super.host.longClickListener = null;
        final var v = super.host.iconButton;
        v.setOnLongClickListener(null);
        ColorUtils.setLongClickListener(v, null);
    }
  }
}
