package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupTask;

public class VertxHttpProcessor$initializeRouter1170558285 implements StartupTask {
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] methodArgs) {
        // Same recorder setup as the other tasks: build-time mappings passed directly, runtime
        // mappings and the value registry wrapped in RuntimeValue.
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
        // The router is put into the context right away because every addRoute call below fetches
        // it back by proxykey415 instead of using returned_0.
        io.quarkus.runtime.RuntimeValue returned_0 = ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)rt_0).initializeRouter((java.util.function.Supplier)runtimeValue_0);
        context.putValue("proxykey415", returned_0);
        io.quarkus.vertx.http.runtime.BasicRoute obj_0 = new io.quarkus.vertx.http.runtime.BasicRoute();
        // The path is relative to the framework router, which finalizeRouter mounts at /q/ and
        // pairs with root /pollen-rest-api/, so the name spells out the combined
        // /pollen-rest-api/q/health.
        obj_0.setName("/pollen-rest-api/q/health");
        obj_0.setPath("/health");
        java.lang.Object runtimeValue_1 = context.getValue("proxykey415");
        // HandlerType is looked up by name; every route in this method uses NORMAL.
        java.lang.Object fastValue_3 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)rt_0).addRoute((io.quarkus.runtime.RuntimeValue)runtimeValue_1, obj_0, new io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler(), (io.quarkus.vertx.http.runtime.HandlerType)fastValue_3);
        // Liveness, readiness, group, well and started routes repeat this pattern, each with its
        // own handler class and a new handler instance.
        io.quarkus.vertx.http.runtime.BasicRoute obj_1 = new io.quarkus.vertx.http.runtime.BasicRoute();
        obj_1.setName("/pollen-rest-api/q/health/live");
        obj_1.setPath("/health/live");
        java.lang.Object runtimeValue_2 = context.getValue("proxykey415");
        java.lang.Object fastValue_6 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)rt_0).addRoute((io.quarkus.runtime.RuntimeValue)runtimeValue_2, obj_1, new io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler(), (io.quarkus.vertx.http.runtime.HandlerType)fastValue_6);
        io.quarkus.vertx.http.runtime.BasicRoute obj_2 = new io.quarkus.vertx.http.runtime.BasicRoute();
        obj_2.setName("/pollen-rest-api/q/health/ready");
        obj_2.setPath("/health/ready");
        java.lang.Object runtimeValue_3 = context.getValue("proxykey415");
        java.lang.Object fastValue_9 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)rt_0).addRoute((io.quarkus.runtime.RuntimeValue)runtimeValue_3, obj_2, new io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler(), (io.quarkus.vertx.http.runtime.HandlerType)fastValue_9);
        io.quarkus.vertx.http.runtime.BasicRoute obj_3 = new io.quarkus.vertx.http.runtime.BasicRoute();
        obj_3.setName("/pollen-rest-api/q/health/group");
        obj_3.setPath("/health/group");
        java.lang.Object runtimeValue_4 = context.getValue("proxykey415");
        java.lang.Object fastValue_12 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)rt_0).addRoute((io.quarkus.runtime.RuntimeValue)runtimeValue_4, obj_3, new io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler(), (io.quarkus.vertx.http.runtime.HandlerType)fastValue_12);
        io.quarkus.vertx.http.runtime.BasicRoute obj_4 = new io.quarkus.vertx.http.runtime.BasicRoute();
        obj_4.setName("/pollen-rest-api/q/health/group/");
        obj_4.setPath("/health/group/*");
        java.lang.Object runtimeValue_5 = context.getValue("proxykey415");
        java.lang.Object fastValue_15 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)rt_0).addRoute((io.quarkus.runtime.RuntimeValue)runtimeValue_5, obj_4, new io.quarkus.smallrye.health.runtime.SmallRyeIndividualHealthGroupHandler(), (io.quarkus.vertx.http.runtime.HandlerType)fastValue_15);
        io.quarkus.vertx.http.runtime.BasicRoute obj_5 = new io.quarkus.vertx.http.runtime.BasicRoute();
        obj_5.setName("/pollen-rest-api/q/health/well");
        obj_5.setPath("/health/well");
        java.lang.Object runtimeValue_6 = context.getValue("proxykey415");
        java.lang.Object fastValue_18 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)rt_0).addRoute((io.quarkus.runtime.RuntimeValue)runtimeValue_6, obj_5, new io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler(), (io.quarkus.vertx.http.runtime.HandlerType)fastValue_18);
        io.quarkus.vertx.http.runtime.BasicRoute obj_6 = new io.quarkus.vertx.http.runtime.BasicRoute();
        obj_6.setName("/pollen-rest-api/q/health/started");
        obj_6.setPath("/health/started");
        java.lang.Object runtimeValue_7 = context.getValue("proxykey415");
        java.lang.Object fastValue_21 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)rt_0).addRoute((io.quarkus.runtime.RuntimeValue)runtimeValue_7, obj_6, new io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler(), (io.quarkus.vertx.http.runtime.HandlerType)fastValue_21);
        io.quarkus.vertx.http.runtime.BasicRoute obj_7 = new io.quarkus.vertx.http.runtime.BasicRoute();
        obj_7.setOrder(20500);
        obj_7.setPath("/");
        // These two routes go on the router under proxykey75, not on the framework router used
        // above.
        java.lang.Object runtimeValue_8 = context.getValue("proxykey75");
        java.lang.Object runtimeValue_9 = context.getValue("proxykey409");
        java.lang.Object fastValue_23 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)rt_0).addRoute((io.quarkus.runtime.RuntimeValue)runtimeValue_8, obj_7, (io.vertx.core.Handler)runtimeValue_9, (io.quarkus.vertx.http.runtime.HandlerType)fastValue_23);
        io.quarkus.vertx.http.runtime.BasicRoute obj_8 = new io.quarkus.vertx.http.runtime.BasicRoute();
        obj_8.setOrder(20500);
        // A Vert.x route with the exact path "/" does not match deeper paths, so this wildcard
        // route covers everything below the root.
        obj_8.setPath("/*");
        java.lang.Object runtimeValue_10 = context.getValue("proxykey75");
        java.lang.Object runtimeValue_11 = context.getValue("proxykey409");
        java.lang.Object fastValue_25 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)rt_0).addRoute((io.quarkus.runtime.RuntimeValue)runtimeValue_10, obj_8, (io.vertx.core.Handler)runtimeValue_11, (io.quarkus.vertx.http.runtime.HandlerType)fastValue_25);
        java.lang.Object runtimeValue_12 = context.getValue("proxykey69");
        // A second initializeRouter call with the same supplier; its result goes under
        // proxykey420, which finalizeRouter wraps in Optional.ofNullable as its mainRouter
        // argument.
        io.quarkus.runtime.RuntimeValue returned_1 = ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)rt_0).initializeRouter((java.util.function.Supplier)runtimeValue_12);
        context.putValue("proxykey420", returned_1);
    }

    public java.lang.Object[] $quarkus$createArray() {
        java.lang.Object[] parameters = new java.lang.Object[0];
        return parameters;
    }
}
