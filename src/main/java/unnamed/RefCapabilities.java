package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.jgit.annotations.NonNull;

public final class RefCapabilities {
    private final String name;

    private final Set<String> capabilities;

    private RefCapabilities(String name, Set<String> capabilities) {
        this.name = name;
        this.capabilities = capabilities;
    }

    @NonNull
    public static RefCapabilities parse(String line) {
        int pos = line.indexOf('\u0000');
        if (pos < 0) {
            return new RefCapabilities(line, Collections.emptySet());
        }
        String capSection = line.substring(pos + 1);
        Set<String> capSet = Arrays.asList(capSection.split(" ")).stream().collect(Collectors.toSet());
        return new RefCapabilities(line.substring(0, pos), Collections.unmodifiableSet(capSet));

    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public Set<String> getCapabilities() {
        return capabilities;
    }


}
