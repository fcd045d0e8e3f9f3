/*
 * Starts the HTTP server at startup. deploy_0 builds a VertxHttpRecorder from the same config
 * mappings as the other tasks and calls startServer with the supplier under proxykey69, the
 * context's ShutdownContext, LaunchMode NORMAL, the supplier under proxykey25, an empty list and
 * four boolean flags.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupTask;

public class VertxHttpProcessor$openSocket1873327713 implements StartupTask {
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] methodArgs) {
        // The whole body sits in a try whose catch passes any Throwable through $$rethrow, so
        // checked exceptions from startServer or the config lookups leave deploy_0 as they are
        // even though it declares none.
        try {
            java.lang.Object bc_0 = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping((Class)io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig.class, "quarkus.http");
            java.lang.Object bc_1 = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping((Class)io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig.class, "quarkus.management");
            java.lang.Object rc_0 = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping((Class)io.quarkus.vertx.http.runtime.VertxHttpConfig.class, "quarkus.http");
            java.lang.Object rc_1 = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping((Class)io.quarkus.vertx.http.runtime.management.ManagementConfig.class, "quarkus.management");
            java.lang.Object rc_2 = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping((Class)io.quarkus.runtime.shutdown.ShutdownConfig.class, "quarkus.shutdown");
            java.lang.Object fastValue_0 = context.getValue("io.quarkus.registry.ValueRegistry");
            io.quarkus.runtime.RuntimeValue rv_0 = new io.quarkus.runtime.RuntimeValue(rc_0);
            io.quarkus.runtime.RuntimeValue rv_1 = new io.quarkus.runtime.RuntimeValue(rc_1);
            io.quarkus.runtime.RuntimeValue rv_2 = new io.quarkus.runtime.RuntimeValue(rc_2);
            io.quarkus.runtime.RuntimeValue rv_3 = new io.quarkus.runtime.RuntimeValue(fastValue_0);
            java.lang.Object rt_0 = new io.quarkus.vertx.http.runtime.VertxHttpRecorder((io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig)bc_0, (io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig)bc_1, rv_0, rv_1, rv_2, rv_3);
            // Passed to startServer empty; nothing is added to it in this method.
            java.lang.Object list_0 = new java.util.ArrayList();
            java.lang.Object runtimeValue_0 = context.getValue("proxykey69");
            // The ShutdownContext is read under its class name rather than a proxykey entry.
            java.lang.Object fastValue_1 = context.getValue("io.quarkus.runtime.ShutdownContext");
            java.lang.Object fastValue_2 = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
            // proxykey25 is another supplier from the context; like proxykey69 it has to be stored
            // before this task deploys.
            java.lang.Object runtimeValue_1 = context.getValue("proxykey25");
            ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)rt_0).startServer((java.util.function.Supplier)runtimeValue_0, (io.quarkus.runtime.ShutdownContext)fastValue_1, (io.quarkus.runtime.LaunchMode)fastValue_2, false, true, (java.util.function.Supplier)runtimeValue_1, (java.util.List)list_0, false, true);
        } catch (java.lang.Throwable $ex) { throw $$rethrow($ex);}
    }

    public java.lang.Object[] $quarkus$createArray() {
        java.lang.Object[] parameters = new java.lang.Object[0];
        return parameters;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException $$rethrow(final Throwable $x) throws T {
        // The cast to T is erased at run time, so the same throwable object propagates; the
        // RuntimeException return type only lets callers write throw before the call so the branch
        // ends for the compiler.
        throw (T)($x);
    }
}
