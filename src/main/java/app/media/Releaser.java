/*
 * Back-press callback whose action is chosen by an integer type and a payload object.
 * handleOnBackPressed dispatches on the type, and cancelAll tears down a NavHost's pending
 * transaction for type 1. Callbacks built for a NavHost start disabled, while the type-and-payload
 * form starts enabled.
 */
package app.media;

import android.view.KeyEvent;

import androidx.activity.OnBackPressedCallback;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Releaser extends OnBackPressedCallback {
	public final CopyOnWriteArrayList listeners;
	public FunctionAdapter callback;

	public int type;
	public Object payload;
	public boolean enabled;

	public Releaser(int type, Object payload) {
		this(true);
		this.type = type;
		this.payload = payload;
	}

	public Releaser(boolean enabled) {
		super(enabled);
		this.enabled = enabled;
		this.listeners = new CopyOnWriteArrayList();
	}

	public Releaser(NavHost host) {
		this(false);
		this.type = 1;
		this.payload = host;
	}

	/**
	 * Type 0 is an activity's back (its finishAndDisable steps back or asks before leaving), types
	 * 2 and 3 do what DialogKeyListener does for the sticker picker and the video preview below API
	 * 33, and type 1 releases the NavHost through cancelAll.
	 */
	@Override
	public void handleOnBackPressed() {
		switch (this.type) {
			case 0:
				((BaseActivity) payload).finishAndDisable();
				return;
			case 2:
				// The sticker picker is dismissed only when the key listener reports the back key
				// as not consumed.
				if (!new DialogKeyListener(0, payload).onKey(null, KeyEvent.KEYCODE_BACK, null)) {
					((StickerPickerFragment) payload).dismiss();
				}
				return;
			case 3:
				new DialogKeyListener(1, payload).onKey(null, KeyEvent.KEYCODE_BACK, null);
				return;
			default:
				cancelAll();
		}
	}

	public final void onPrepare() {
	}

	public final void onFinish() {
	}

	public final void register(ResultListener holder) {
	}

	/**
	 * Acts only for type 1 and only while the host has a builder. It finalizes the builder, adds a
	 * DeferredTask to its postCommitTasks and commits. It then runs commitNow with committing set
	 * and finally drops the builder, so repeated calls do nothing.
	 */
	public void cancelAll() {
		switch (this.type) {
			case 1: {
				NavHost navHost = (NavHost) payload;
				if (NavHost.isLoggable(3)) {
					Objects.toString(navHost);
				}
				if (NavHost.isLoggable(3)) {
					Objects.toString(navHost.builder);
				}
				NavHost myNavHost = (NavHost) payload;
				FragmentTransactionBuilder commitNow = myNavHost.builder;
				if (commitNow != null) {
					commitNow.commitAllowed = false;
					commitNow.finalizeTransaction();
					FragmentTransactionBuilder fragManager = myNavHost.builder;
					DeferredTask commitNow2 = new DeferredTask(20, myNavHost);
					if (fragManager.postCommitTasks == null) {
						fragManager.postCommitTasks = new ArrayList();
					}
					fragManager.postCommitTasks.add(commitNow2);
					myNavHost.builder.commit();
					myNavHost.committing = true;
					myNavHost.updateState(true);
					myNavHost.commitNow();
					myNavHost.committing = false;
					myNavHost.builder = null;
				}
			}
		}
	}
}
