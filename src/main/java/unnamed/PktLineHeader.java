/*
 * Splits a protocol line into a ref part and, past index 45, space-separated capability tokens
 * plus an optional agent value. parse is the only way to build an instance, and every field is
 * final, with the capability set wrapped as unmodifiable or left as the shared empty set.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.errors.PackProtocolException;

/**
 * Parse a Git pkt-line header containing capabilities and agent block.
 *
 * The first 45 characters form the ref line; anything after them must start
 * with a space and holds space-separated capabilities and an optional agent.
 */
public class PktLineHeader {
    private final String refLine;

    private final Set<String> capabilities;
    /**
     * Stays null when no token starts with the agent= prefix.
     */
    @Nullable
    private final String agent;

    private static final String AGENT_PREFIX = "agent=";

    private PktLineHeader(String refLine, Set<String> capabilities, @Nullable String agent) {
        this.refLine = refLine;
        this.capabilities = capabilities;
        this.agent = agent;
    }

    public static PktLineHeader parse(String line) throws PackProtocolException {
        String refLine;
        String agent = null;
        Set<String> capabilities;
        // Lines of 45 characters or fewer keep the whole line as the ref part, with no
        // capabilities and a null agent.
        if (line.length() > 45) {
            String mixedPart = line.substring(45);
            if (!mixedPart.startsWith(" ")) {
                throw new PackProtocolException(ErrorMessages.getInstance().invalidPacketHeader);
            }

            Set<String> caps = new HashSet<>();
            String mixedPart2 = mixedPart.substring(1);
            // Example: the tail " ofs-delta agent=abc side-band" gives capabilities {ofs-delta,
            // side-band} and agent "abc". If several agent= tokens appear, the last one wins, and
            // double spaces produce empty tokens that are added as capabilities.
            for (String s : mixedPart2.split(" ")) {
                if (s.startsWith(AGENT_PREFIX)) {
                    agent = s.substring(AGENT_PREFIX.length());
                } else {
                    caps.add(s);
                }
            }
            refLine = line.substring(0, 45);
            capabilities = Collections.unmodifiableSet(caps);
        } else {
            refLine = line;
            capabilities = Collections.emptySet();
        }
        return new PktLineHeader(refLine, capabilities, agent);
    }

    public Set<String> getCapabilities() {
        return capabilities;
    }

    @Nullable
    public String getAgent() {
        return agent;
    }

    public String getRefLine() {
        return refLine;
    }
}
