package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.junit.experimental.theories.DataPoint;
import org.junit.experimental.theories.DataPoints;
import org.junit.experimental.theories.FromDataPoints;

public class FromDataPointsSupplier
        extends BaseParameterSupplier {

    public FromDataPointsSupplier(Request3 Request3) {
        super(Request3);
    }

    @Override
    public Collection<FrameworkMember> getDataPointsMethods(ParameterContext parameter) {
        Collection<FrameworkMember> collection = super.getDataPointsMethods(parameter);
        String name = parameter.getAnnotation(FromDataPoints.class).value();
        List<FrameworkMember> list = new ArrayList<>();
        for (FrameworkMember member : collection) {
            if (Arrays.asList(member.getAnnotation(DataPoints.class).value()).contains(name)) {
                list.add(member);
            }
        }
        return list;
    }

    @Override
    public Collection<FrameworkMember> getSingleDataPointMethods(ParameterContext parameter) {
        Collection<FrameworkMember> collection = super.getSingleDataPointMethods(parameter);
        String name = parameter.getAnnotation(FromDataPoints.class).value();
        List<FrameworkMember> list = new ArrayList<>();
        for (FrameworkMember member : collection) {
            if (Arrays.asList(member.getAnnotation(DataPoint.class).value()).contains(name)) {
                list.add(member);
            }
        }
        return list;
    }

    @Override
    public Collection<Field> getSingleDataPointFields(ParameterContext parameter) {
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

    @Override
    public Collection<Field> getDataPointsFields(ParameterContext parameter) {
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
