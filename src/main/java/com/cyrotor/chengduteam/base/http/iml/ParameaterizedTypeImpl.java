/*
 * Describes the type List<clazz> at runtime as a ParameterizedType, so a type-driven parser such
 * as Gson can be given a list type built from a Class object alone. equals and hashCode use only
 * the raw type, the owner and the arguments.
 */
package com.cyrotor.chengduteam.base.http.iml;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

/**
 * The type List&lt;clazz&gt;, so Gson can parse a JSON array into a list of clazz.
 */
public class ParameaterizedTypeImpl implements ParameterizedType {
    private final Class<?> clazz;

    public ParameaterizedTypeImpl(Class<?> clazz) {
        this.clazz = clazz;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return new Type[]{clazz};
    }

    @Override
    public Type getRawType() {
        return List.class;
    }

    @Override
    public Type getOwnerType() {
        // No owner, because List is a top-level type and not a nested one.
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ParameterizedType)) {
            return false;
        }
        ParameterizedType other = (ParameterizedType) o;
        // Matches any ParameterizedType for List with no owner and the same single argument, so
        // two instances made for the same class are equal.
        return List.class.equals(other.getRawType()) && other.getOwnerType() == null
                && Arrays.equals(getActualTypeArguments(), other.getActualTypeArguments());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(getActualTypeArguments()) ^ List.class.hashCode();
    }
}
