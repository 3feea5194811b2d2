package required;

/**
 * The licence's site check: the applet runs only when served from this host.
 */
public class Domain {

    /**
     * The host the applet's page must be served from; AreaVolumeAppletTest serves from it for the
     * licensed case.
     */
    public static String getDomain() {
        return "www.example.com";
    }
}
