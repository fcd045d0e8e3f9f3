/*
 * Obtains a Supplier for the HttpServer type from ValueRegistryRecorder.runtimeInfo and stores it
 * under proxykey55, which SyntheticBeansProcessor.initRuntime reads later. The recorder is given a
 * RuntimeValue wrapping whatever the context holds under io.quarkus.registry.ValueRegistry. Any
 * failure, including a failed class lookup, is rethrown unwrapped through sneakyThrow.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ValueRegistryProcessor$runtimeInfo1469417849 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ValueRegistryProcessor.runtimeInfo");
        deploy_0(startupContext, $quarkus$createArray());
    }

    @SuppressWarnings("unchecked")
    public void deploy_0(StartupContext startupContext, Object[] params) {
        try {

            io.quarkus.arc.runtime.ValueRegistryRecorder recorder1_1 = new io.quarkus.arc.runtime.ValueRegistryRecorder(

                    new io.quarkus.runtime.RuntimeValue(
                            startupContext.getValue("io.quarkus.registry.ValueRegistry")));

            {

                // proxykey55 : method(runtimeInfo(java.lang.Class))
                java.lang.Class<io.quarkus.vertx.http.HttpServer> runtimeInfo_0_java_lang_Class = (java.lang.Class<io.quarkus.vertx.http.HttpServer>) java.lang.Class
                        .forName("io.quarkus.vertx.http.HttpServer", true, Thread.currentThread().getContextClassLoader());
                // The class above is loaded and initialised through the current thread's context
                // class loader; if it cannot be found, Class.forName throws a checked
                // ClassNotFoundException that reaches the catch below.
                java.util.function.Supplier runtimeInfoResult_java_util_function_Supplier_io_quarkus_vertx_http_HttpServer = recorder1_1
                        .runtimeInfo(runtimeInfo_0_java_lang_Class);
                startupContext.putValue("proxykey55",
                        runtimeInfoResult_java_util_function_Supplier_io_quarkus_vertx_http_HttpServer);

            }
        } catch (Throwable $cause$$) {
            // Catching Throwable and rethrowing through sneakyThrow lets checked exceptions leave
            // deploy_0, which declares none, without being wrapped.
            throw sneakyThrow($cause$$);
        }
    }

    public Object[] $quarkus$createArray() {
        Object[] $quarkus$createdArray = new Object[0];

        return $quarkus$createdArray;
    }

    /**
     * The cast to the type variable E is erased, so the original throwable is thrown unchanged;
     * the RuntimeException return type only lets callers write throw sneakyThrow(e) so the
     * compiler treats that path as ending.
     */
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable e) throws E {
        throw (E) e;
    }

}
