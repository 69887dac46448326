/*
 * Launches a registered result request by key. The request code is looked up in the registry's
 * map, the key is marked in D during the call to registry.q, and an unregistered key throws. Both
 * variant branches run the same steps. release passes the key to registry.k.
 */
package app.media;

import java.util.HashMap;

public final class LaunchTask extends ResultLauncher {
    /**
     * Only picks a branch in launch; both branches behave the same.
     */
    public final int variant;
    public final androidx.activity.result.g registry;
    public final String key;
    public final ExportHelper contract;

    public LaunchTask(androidx.activity.result.g registry, String key, ExportHelper contract, int variant) {
        this.variant = variant;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public final void launch(Cloneable input) {
        switch (variant) {
            case 0: {
                androidx.activity.result.g resultRegistry = this.registry;
                HashMap hashMap = resultRegistry.q;
                String str = this.key;
                // The map gives the request code for this key; a missing entry makes launch throw.
                Integer num = (Integer) hashMap.get(str);
                ExportHelper exportHelper = this.contract;
                if (num != null) {
                    // The key is added to D before the call and removed if the call throws, so D
                    // keeps only keys whose call returned.
                    resultRegistry.D.add(str);
                    try {
                        resultRegistry.q(num.intValue(), exportHelper, input);
                        return;
                    } catch (Exception e) {
                        resultRegistry.D.remove(str);
                        // The original exception propagates once the key is removed from D.
                        throw e;
                    }
                }
                throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + exportHelper + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
            }
            default: {
                androidx.activity.result.g resultRegistry2 = this.registry;
                HashMap hashMap2 = resultRegistry2.q;
                String str2 = this.key;
                Integer num2 = (Integer) hashMap2.get(str2);
                ExportHelper exportHelper2 = this.contract;
                if (num2 != null) {
                    resultRegistry2.D.add(str2);
                    try {
                        resultRegistry2.q(num2.intValue(), exportHelper2, input);
                        return;
                    } catch (Exception e2) {
                        resultRegistry2.D.remove(str2);
                        throw e2;
                    }
                }
                throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + exportHelper2 + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
            }
        }
    }

    /**
     * Hands this launcher's key to the registry's k method.
     */
    public void release() {
        this.registry.k(this.key);
    }
}
