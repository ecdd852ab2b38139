/*
 * Narrows the theory data points offered for a parameter to those sharing the name in its
 * FromDataPoints annotation. Each override takes the candidates the base supplier finds and keeps
 * those whose DataPoint or DataPoints value array lists that name. It returns them in a new list
 * in base order. An annotation with an empty value array never matches, so unnamed data points are
 * not offered to such a parameter.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.junit.experimental.theories.DataPoint;
import org.junit.experimental.theories.DataPoints;
import org.junit.experimental.theories.FromDataPoints;
import org.junit.experimental.theories.ParameterSignature;
import org.junit.experimental.theories.internal.AllMembersSupplier;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.TestClass;

public class FromDataPointsSupplier
        extends AllMembersSupplier {

    /**
     * Request3 is the test class the base supplier scans for candidates.
     */
    public FromDataPointsSupplier(TestClass Request3) {
        super(Request3);
    }

    /**
     * The parameter must carry FromDataPoints and each candidate its DataPoints annotation;
     * otherwise getAnnotation yields null and the call fails. Example: for name "small", a method
     * marked {"small", "edge"} is kept and one marked {"large"} is dropped.
     */
    @Override
    public Collection<FrameworkMethod> getDataPointsMethods(ParameterSignature parameter) {
        Collection<FrameworkMethod> collection = super.getDataPointsMethods(parameter);
        String name = parameter.getAnnotation(FromDataPoints.class).value();
        List<FrameworkMethod> list = new ArrayList<>();
        for (FrameworkMethod member : collection) {
            if (Arrays.asList(member.getAnnotation(DataPoints.class).value()).contains(name)) {
                list.add(member);
            }
        }
        return list;
    }

    /**
     * Same filter for methods that return one value, matched by their DataPoint names.
     */
    @Override
    public Collection<FrameworkMethod> getSingleDataPointMethods(ParameterSignature parameter) {
        Collection<FrameworkMethod> collection = super.getSingleDataPointMethods(parameter);
        String name = parameter.getAnnotation(FromDataPoints.class).value();
        List<FrameworkMethod> list = new ArrayList<>();
        for (FrameworkMethod member : collection) {
            if (Arrays.asList(member.getAnnotation(DataPoint.class).value()).contains(name)) {
                list.add(member);
            }
        }
        return list;
    }

    /**
     * Single-value fields are matched by their DataPoint names. A field listing the name twice is
     * still added once, since contains only tests presence.
     */
    @Override
    public Collection<Field> getSingleDataPointFields(ParameterSignature parameter) {
        Collection<Field> collection = super.getSingleDataPointFields(parameter);
        String name = parameter.getAnnotation(FromDataPoints.class).value();
        List<Field> list = new ArrayList<>();
        for (Field field : collection) {
            if (Arrays.asList(field.getAnnotation(DataPoint.class).value()).contains(name)) {
                list.add(field);
            }
        }
        return list;
    }

    /**
     * Multi-value fields are matched by their DataPoints names, in the order the base supplier
     * gives them.
     */
    @Override
    public Collection<Field> getDataPointsFields(ParameterSignature parameter) {
        Collection<Field> collection = super.getDataPointsFields(parameter);
        String name = parameter.getAnnotation(FromDataPoints.class).value();
        List<Field> list = new ArrayList<>();
        for (Field field : collection) {
            if (Arrays.asList(field.getAnnotation(DataPoints.class).value()).contains(name)) {
                list.add(field);
            }
        }
        return list;
    }
}
