package unnamed;

/** The bottom ad pools' config loader AdConfigLoader keeps (their configs arrive with the high-eCPM config). */
public class BottomAdPoolConfigLoader {
}
