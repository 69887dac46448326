package app.media;

/** A reward earned from an ad: its type and amount. */
public final class RewardItem {
    public final String type;
    public final int amount;

    public RewardItem(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public final String getType() {
        return this.type;
    }

    public final int getAmount() {
        return this.amount;
    }
}
