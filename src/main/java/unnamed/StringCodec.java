package unnamed;

/** The app's hidden strings are not recovered here: nothing is decoded. */
public final class StringCodec {

    public String decode(String text, String key) {
        return text;
    }

    public String decodeAlternate(String text, String key) {
        return text;
    }

    public boolean decodeFlag(String text, String key) {
        return false;
    }
}
