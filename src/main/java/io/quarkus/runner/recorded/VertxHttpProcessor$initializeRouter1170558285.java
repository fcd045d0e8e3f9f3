package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupTask;

/**
 * Registers the health endpoints on the router stored under proxykey415 and two catch-all routes
 * on the router under proxykey75. It then stores a second new router under proxykey420.
 * preinitializeRouter must have stored proxykey75 before this runs.
 */
public class VertxHttpProcessor$initializeRouter1170558285 implements StartupTask {
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] methodArgs) {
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
        // The router is stored before any route is added, because every addRoute below fetches it
        // back from the context by proxykey415.
        io.quarkus.runtime.RuntimeValue returned_0 = ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)rt_0).initializeRouter((java.util.function.Supplier)runtimeValue_0);
        context.putValue("proxykey415", returned_0);
        io.quarkus.vertx.http.runtime.BasicRoute obj_0 = new io.quarkus.vertx.http.runtime.BasicRoute();
        // The name carries the full external path, while setPath is relative to the proxykey415
        // router. finalizeRouter mounts that router at "/q/" under the root "/pollen-rest-api/",
        // giving "/pollen-rest-api/q" + "/health". Changing the path or the mount prefix without
        // the other leaves the name out of step with where the route answers.
        java.lang.Object value_0 = "/pollen-rest-api/q/health";
        obj_0.setName((java.lang.String)value_0);
        java.lang.Object value_1 = "/health";
        obj_0.setPath((java.lang.String)value_1);
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute_0 = (io.quarkus.vertx.http.runtime.BasicRoute)obj_0;
        io.quarkus.vertx.http.runtime.BasicRoute fastValue_1 = basicRoute_0;
        java.lang.Object nw_0 = new io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler();
        io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler handler_0 = (io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler)nw_0;
        io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler fastValue_2 = handler_0;
        java.lang.Object runtimeValue_1 = context.getValue("proxykey415");
        // Each health route is added with handler type NORMAL.
        java.lang.Object fastValue_3 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)rt_0).addRoute((io.quarkus.runtime.RuntimeValue)runtimeValue_1, (java.util.function.Function)fastValue_1, (io.vertx.core.Handler)fastValue_2, (io.quarkus.vertx.http.runtime.HandlerType)fastValue_3);
        io.quarkus.vertx.http.runtime.BasicRoute obj_1 = new io.quarkus.vertx.http.runtime.BasicRoute();
        // Same pattern: path "/health/live" on the framework router, full name
        // "/pollen-rest-api/q/health/live".
        java.lang.Object value_2 = "/pollen-rest-api/q/health/live";
        obj_1.setName((java.lang.String)value_2);
        java.lang.Object value_3 = "/health/live";
        obj_1.setPath((java.lang.String)value_3);
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute_1 = (io.quarkus.vertx.http.runtime.BasicRoute)obj_1;
        io.quarkus.vertx.http.runtime.BasicRoute fastValue_4 = basicRoute_1;
        java.lang.Object nw_1 = new io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler();
        io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler handler_1 = (io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler)nw_1;
        io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler fastValue_5 = handler_1;
        java.lang.Object runtimeValue_2 = context.getValue("proxykey415");
        java.lang.Object fastValue_6 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)rt_0).addRoute((io.quarkus.runtime.RuntimeValue)runtimeValue_2, (java.util.function.Function)fastValue_4, (io.vertx.core.Handler)fastValue_5, (io.quarkus.vertx.http.runtime.HandlerType)fastValue_6);
        io.quarkus.vertx.http.runtime.BasicRoute obj_2 = new io.quarkus.vertx.http.runtime.BasicRoute();
        java.lang.Object value_4 = "/pollen-rest-api/q/health/ready";
        obj_2.setName((java.lang.String)value_4);
        java.lang.Object value_5 = "/health/ready";
        obj_2.setPath((java.lang.String)value_5);
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute_2 = (io.quarkus.vertx.http.runtime.BasicRoute)obj_2;
        io.quarkus.vertx.http.runtime.BasicRoute fastValue_7 = basicRoute_2;
        java.lang.Object nw_2 = new io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler();
        io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler handler_2 = (io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler)nw_2;
        io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler fastValue_8 = handler_2;
        java.lang.Object runtimeValue_3 = context.getValue("proxykey415");
        java.lang.Object fastValue_9 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)rt_0).addRoute((io.quarkus.runtime.RuntimeValue)runtimeValue_3, (java.util.function.Function)fastValue_7, (io.vertx.core.Handler)fastValue_8, (io.quarkus.vertx.http.runtime.HandlerType)fastValue_9);
        io.quarkus.vertx.http.runtime.BasicRoute obj_3 = new io.quarkus.vertx.http.runtime.BasicRoute();
        // "/health/group" matches only the bare path. The wildcard route below covers paths
        // beneath it with a different handler, so both routes are needed.
        java.lang.Object value_6 = "/pollen-rest-api/q/health/group";
        obj_3.setName((java.lang.String)value_6);
        java.lang.Object value_7 = "/health/group";
        obj_3.setPath((java.lang.String)value_7);
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute_3 = (io.quarkus.vertx.http.runtime.BasicRoute)obj_3;
        io.quarkus.vertx.http.runtime.BasicRoute fastValue_10 = basicRoute_3;
        java.lang.Object nw_3 = new io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler();
        io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler handler_3 = (io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler)nw_3;
        io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler fastValue_11 = handler_3;
        java.lang.Object runtimeValue_4 = context.getValue("proxykey415");
        java.lang.Object fastValue_12 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)rt_0).addRoute((io.quarkus.runtime.RuntimeValue)runtimeValue_4, (java.util.function.Function)fastValue_10, (io.vertx.core.Handler)fastValue_11, (io.quarkus.vertx.http.runtime.HandlerType)fastValue_12);
        io.quarkus.vertx.http.runtime.BasicRoute obj_4 = new io.quarkus.vertx.http.runtime.BasicRoute();
        java.lang.Object value_8 = "/pollen-rest-api/q/health/group/";
        obj_4.setName((java.lang.String)value_8);
        java.lang.Object value_9 = "/health/group/*";
        obj_4.setPath((java.lang.String)value_9);
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute_4 = (io.quarkus.vertx.http.runtime.BasicRoute)obj_4;
        io.quarkus.vertx.http.runtime.BasicRoute fastValue_13 = basicRoute_4;
        java.lang.Object nw_4 = new io.quarkus.smallrye.health.runtime.SmallRyeIndividualHealthGroupHandler();
        io.quarkus.smallrye.health.runtime.SmallRyeIndividualHealthGroupHandler handler_4 = (io.quarkus.smallrye.health.runtime.SmallRyeIndividualHealthGroupHandler)nw_4;
        io.quarkus.smallrye.health.runtime.SmallRyeIndividualHealthGroupHandler fastValue_14 = handler_4;
        java.lang.Object runtimeValue_5 = context.getValue("proxykey415");
        java.lang.Object fastValue_15 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)rt_0).addRoute((io.quarkus.runtime.RuntimeValue)runtimeValue_5, (java.util.function.Function)fastValue_13, (io.vertx.core.Handler)fastValue_14, (io.quarkus.vertx.http.runtime.HandlerType)fastValue_15);
        io.quarkus.vertx.http.runtime.BasicRoute obj_5 = new io.quarkus.vertx.http.runtime.BasicRoute();
        java.lang.Object value_10 = "/pollen-rest-api/q/health/well";
        obj_5.setName((java.lang.String)value_10);
        java.lang.Object value_11 = "/health/well";
        obj_5.setPath((java.lang.String)value_11);
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute_5 = (io.quarkus.vertx.http.runtime.BasicRoute)obj_5;
        io.quarkus.vertx.http.runtime.BasicRoute fastValue_16 = basicRoute_5;
        java.lang.Object nw_5 = new io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler();
        io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler handler_5 = (io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler)nw_5;
        io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler fastValue_17 = handler_5;
        java.lang.Object runtimeValue_6 = context.getValue("proxykey415");
        java.lang.Object fastValue_18 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)rt_0).addRoute((io.quarkus.runtime.RuntimeValue)runtimeValue_6, (java.util.function.Function)fastValue_16, (io.vertx.core.Handler)fastValue_17, (io.quarkus.vertx.http.runtime.HandlerType)fastValue_18);
        io.quarkus.vertx.http.runtime.BasicRoute obj_6 = new io.quarkus.vertx.http.runtime.BasicRoute();
        java.lang.Object value_12 = "/pollen-rest-api/q/health/started";
        obj_6.setName((java.lang.String)value_12);
        java.lang.Object value_13 = "/health/started";
        obj_6.setPath((java.lang.String)value_13);
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute_6 = (io.quarkus.vertx.http.runtime.BasicRoute)obj_6;
        io.quarkus.vertx.http.runtime.BasicRoute fastValue_19 = basicRoute_6;
        java.lang.Object nw_6 = new io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler();
        io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler handler_6 = (io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler)nw_6;
        io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler fastValue_20 = handler_6;
        java.lang.Object runtimeValue_7 = context.getValue("proxykey415");
        java.lang.Object fastValue_21 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)rt_0).addRoute((io.quarkus.runtime.RuntimeValue)runtimeValue_7, (java.util.function.Function)fastValue_19, (io.vertx.core.Handler)fastValue_20, (io.quarkus.vertx.http.runtime.HandlerType)fastValue_21);
        io.quarkus.vertx.http.runtime.BasicRoute obj_7 = new io.quarkus.vertx.http.runtime.BasicRoute();
        java.lang.Object int_0 = 20500;
        obj_7.setOrder((int)int_0);
        java.lang.Object value_14 = "/";
        obj_7.setPath((java.lang.String)value_14);
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute_7 = (io.quarkus.vertx.http.runtime.BasicRoute)obj_7;
        io.quarkus.vertx.http.runtime.BasicRoute fastValue_22 = basicRoute_7;
        // This route and the next go to the router under proxykey75, not proxykey415, so they are
        // not placed under "/q/".
        java.lang.Object runtimeValue_8 = context.getValue("proxykey75");
        java.lang.Object runtimeValue_9 = context.getValue("proxykey409");
        java.lang.Object fastValue_23 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)rt_0).addRoute((io.quarkus.runtime.RuntimeValue)runtimeValue_8, (java.util.function.Function)fastValue_22, (io.vertx.core.Handler)runtimeValue_9, (io.quarkus.vertx.http.runtime.HandlerType)fastValue_23);
        io.quarkus.vertx.http.runtime.BasicRoute obj_8 = new io.quarkus.vertx.http.runtime.BasicRoute();
        java.lang.Object int_1 = 20500;
        obj_8.setOrder((int)int_1);
        java.lang.Object value_15 = "/*";
        obj_8.setPath((java.lang.String)value_15);
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute_8 = (io.quarkus.vertx.http.runtime.BasicRoute)obj_8;
        io.quarkus.vertx.http.runtime.BasicRoute fastValue_24 = basicRoute_8;
        java.lang.Object runtimeValue_10 = context.getValue("proxykey75");
        java.lang.Object runtimeValue_11 = context.getValue("proxykey409");
        java.lang.Object fastValue_25 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)rt_0).addRoute((io.quarkus.runtime.RuntimeValue)runtimeValue_10, (java.util.function.Function)fastValue_24, (io.vertx.core.Handler)runtimeValue_11, (io.quarkus.vertx.http.runtime.HandlerType)fastValue_25);
        java.lang.Object runtimeValue_12 = context.getValue("proxykey69");
        // A second, separate router from the same supplier, stored under proxykey420. No routes
        // are added to it here. finalizeRouter wraps it with Optional.ofNullable.
        io.quarkus.runtime.RuntimeValue returned_1 = ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)rt_0).initializeRouter((java.util.function.Supplier)runtimeValue_12);
        context.putValue("proxykey420", returned_1);
    }

    /**
     * deploy_0 never reads methodArgs, so an empty array is enough.
     */
    public java.lang.Object[] $quarkus$createArray() {
        java.lang.Object[] parameters = new java.lang.Object[0];
        return parameters;
    }
}
