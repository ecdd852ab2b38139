/*
 * Supplies JUnit Theories with two named candidate values for a boolean parameter, true and false,
 * so a theory is tried with each.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

import org.junit.experimental.theories.ParameterSignature;
import org.junit.experimental.theories.ParameterSupplier;
import org.junit.experimental.theories.PotentialAssignment;

/**
 * 对 boolean 类型的参数赋值为 true 或 false
 *
 */

public class BooleanParameterSupplier extends ParameterSupplier {
    @Override
    public List<PotentialAssignment> getValueSources(ParameterSignature context) {
        return Arrays.asList(
            PotentialAssignment.forValue("true", true),
                PotentialAssignment.forValue("false", false)
        );
    }
}
