/*
 * Each proxy call resolves a fresh address and converter from the method and its arguments, and
 * wraps them in a Call. The client holds only the base address and its own copy of the builder's
 * converter factories.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * A small HTTP client: create() turns an interface of @GET methods into requests on the base
 * address (or at a String parameter without annotation, the whole address), whose bodies the
 * first converter factory that knows the type reads.
 */
public class ApiClient {

    public final String baseUrl;
    public final List<BodyConverter.Factory> converterFactories;

    ApiClient(Builder builder) {
        this.baseUrl = builder.baseUrl;
        // Copied, so factories added to the builder after build() do not reach this client.
        this.converterFactories = new ArrayList<>(builder.converterFactories);
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                // Methods of Object, such as toString or hashCode, are run on the invocation
                // handler itself rather than turned into requests.
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                return new Call<>(url(method, args), converter(method));
            }
        });
    }

    private String url(Method method, Object[] args) throws UnsupportedEncodingException {
        GET get = method.getAnnotation(GET.class);
        String path = get == null ? "" : get.value();
        // Trailing slashes are trimmed from the base and one slash is put before the path. Base
        // "api//" with @GET("v1") gives "api/v1", and an empty path gives "api/".
        StringBuilder url = new StringBuilder(baseUrl.replaceAll("/+$", ""))
                .append(path.startsWith("/") ? path : "/" + path);
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; args != null && i < args.length; i++) {
            // An unannotated String argument replaces the whole address, with the last such
            // argument winning; queries are still appended to it.
            if (annotations[i].length == 0 && args[i] instanceof String) {
                url = new StringBuilder((String) args[i]);
            }
        }
        // If the address already has a '?', the first query joins with '&'.
        char separator = url.indexOf("?") < 0 ? '?' : '&';
        for (int i = 0; args != null && i < args.length; i++) {
            for (Annotation annotation : annotations[i]) {
                // Null query values are skipped. Names and values are URL-encoded as UTF-8, so "a
                // b" for @Query("c") appends "c=a+b".
                if (annotation instanceof Query && args[i] != null) {
                    url.append(separator).append(URLEncoder.encode(((Query) annotation).value(), "UTF-8"))
                            .append('=').append(URLEncoder.encode(String.valueOf(args[i]), "UTF-8"));
                    separator = '&';
                }
            }
        }
        return url.toString();
    }

    @SuppressWarnings("unchecked")
    private BodyConverter<ResponseContent, Object> converter(Method method) {
        // The return type must be parameterized; its first type argument is the body type the
        // converter reads.
        Type type = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
        // Factories are tried in the order they were added, and the first non-null converter wins.
        // With none, the proxy call fails with IllegalArgumentException.
        for (BodyConverter.Factory factory : converterFactories) {
            BodyConverter<ResponseContent, ?> converter = factory.responseBodyConverter(type, method.getAnnotations(), this);
            if (converter != null) {
                return (BodyConverter<ResponseContent, Object>) converter;
            }
        }
        throw new IllegalArgumentException("No converter for " + type);
    }

    public static class Builder {

        private String baseUrl;
        public final List<BodyConverter.Factory> converterFactories = new ArrayList<>();
        public final List<ResponseAdapterFactory> adapterFactories = new ArrayList<>();

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public ApiClient build() {
            return new ApiClient(this);
        }
    }
}
