package V;

import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.model.WorkTypeConverters;

/** Work spec states as ints (WorkTypeConverters' numbering): t reads one, V writes one. */
public final class tCo {
    public final WorkSpecDao dao;

    public tCo(WorkSpecDao dao) {
        this.dao = dao;
    }

    public final int t(String id) {
        WorkInfo.State state = dao.getState(id);
        return state == null ? -1 : WorkTypeConverters.stateToInt(state);
    }

    public final int V(int state, String id) {
        return dao.setState(WorkTypeConverters.intToState(state), id);
    }
}
