package app.data.badge;

/**
 * The mark shown beside a sender: the flag drawable of the sender's country.
 */
public final class Badge {
    public final String key;
    public final int iconRes;

    public Badge(String key, int iconRes) {
        this.key = key;
        this.iconRes = iconRes;
    }
}
