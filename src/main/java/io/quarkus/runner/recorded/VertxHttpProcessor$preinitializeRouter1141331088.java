/*
 * Creates the base router the other tasks build on, together with a Mutiny variant of it. deploy_0
 * builds a VertxHttpRecorder from the config mappings, calls initializeRouter with the supplier
 * under proxykey69 and stores the result under proxykey75, then reads that key back to create the
 * Mutiny router stored under proxykey76. initializeRouter and finalizeRouter both read proxykey75,
 * and finalizeRouter also reads proxykey76, so this task has to deploy before them.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupTask;

public class VertxHttpProcessor$preinitializeRouter1141331088 implements StartupTask {
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] methodArgs) {
        // Build-time mappings go straight to the recorder; runtime mappings and the value
        // registry, looked up by name, are wrapped in RuntimeValue first.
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
        java.lang.Object runtimeValue_0 = context.getValue("proxykey69");
        io.quarkus.runtime.RuntimeValue returned_0 = ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)rt_0).initializeRouter((java.util.function.Supplier)runtimeValue_0);
        // runtimeValue_1 is read back from the context rather than taken from returned_0, so this
        // put has to stay ahead of that read.
        context.putValue("proxykey75", returned_0);
        java.lang.Object runtimeValue_1 = context.getValue("proxykey75");
        io.quarkus.runtime.RuntimeValue returned_1 = ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)rt_0).createMutinyRouter((io.quarkus.runtime.RuntimeValue)runtimeValue_1);
        context.putValue("proxykey76", returned_1);
    }

    public java.lang.Object[] $quarkus$createArray() {
        java.lang.Object[] parameters = new java.lang.Object[0];
        return parameters;
    }
}
