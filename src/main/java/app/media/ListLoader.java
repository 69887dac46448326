package app.media;

import android.os.IInterface;
import java.util.List;

/** Receives a list of parcelables from the ads service. */
public interface ListLoader extends IInterface {
    void sendList(List list);
}
