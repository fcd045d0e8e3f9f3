/*
 * Gives JAX-RS a converter for each enum in the API's packages. The converter matches a parameter
 * against the constant names without regard to case and writes constants back in lower case.
 */
package org.chorem.pollen.rest.api.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Locale;

import jakarta.ws.rs.ext.ParamConverter;
import jakarta.ws.rs.ext.ParamConverterProvider;
import jakarta.ws.rs.ext.Provider;

import org.chorem.pollen.rest.api.ApiError;

/** Reads the API's enums from path and query parameters by their lower-case id, in any case. */
@Provider
public class PollenConverterProvider implements ParamConverterProvider {

    @Override
    public <T> ParamConverter<T> getConverter(Class<T> rawType, Type genericType, Annotation[] annotations) {
        // Returning null leaves every other parameter type to the runtime's other converters.
        if (!rawType.isEnum() || !rawType.getPackageName().startsWith("org.chorem.pollen.rest.api")) {
            return null;
        }
        return new ParamConverter<>() {
            @Override
            public T fromString(String value) {
                for (T constant : rawType.getEnumConstants()) {
                    if (((Enum<?>) constant).name().equalsIgnoreCase(value)) {
                        return constant;
                    }
                }
                // A name that matches no constant is answered with 404, for example
                // "VoteCountingType ranked not found".
                throw ApiError.of(404, rawType.getSimpleName() + " " + value + " not found");
            }

            @Override
            public String toString(T value) {
                return ((Enum<?>) value).name().toLowerCase(Locale.ROOT);
            }
        };
    }
}
