package app.media;

/** A reward earned from an ad: its type and amount. */
public interface RewardParcel {
    String getType();

    int getAmount();
}
