package app.media;

/**
 * Is told about the transfers of a data source; a BaseTransferTracker reports to each one.
 */
public interface TransferObserver {
}
