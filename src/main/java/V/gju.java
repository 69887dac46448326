package V;

/** kotlinx.coroutines.Job held in a pending-job field. */
public interface gju extends qFF {
}
