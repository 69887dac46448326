package app.media;

import android.os.IInterface;

/** Finds the ad network adapters of the ads service by class name. */
public interface AdapterQuery extends IInterface {
    boolean canLoadAd(String className);

    boolean hasFeature(String className);

    RtbAdapter getRtbAdapter(String className);

    MediationAdapter getMediationAdapter(String className);
}
