package ads.core.load;

/**
 * Listens to an ad load started by an {@link AdShower}.
 */
public interface AdLoadListener { }
