package app.media;

/**
 * One registered implementation type for a service type.
 */
public final class Registration {
    public final Class serviceType;
    public final Class implType;

    public Registration(Class serviceType, Class implType) {
        this.serviceType = serviceType;
        this.implType = implType;
    }
}
