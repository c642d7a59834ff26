package ads.adapter.show;

/** Base class for the per-format callback holders used by {@link AdShowBase}. */
public class AdCallbackHolder { }
