/*
 * Completes HTTP routing at startup: it creates the graceful-shutdown handler, mounts the
 * framework router under /q/, builds four filters and hands them, with handlers gathered from the
 * context, to VertxHttpRecorder.finalizeRouter. It relies on values other tasks stored first: the
 * body handler under proxykey38, the routers under proxykey75 and proxykey76 from
 * preinitializeRouter, and the routers under proxykey415 and proxykey420 from initializeRouter.
 * Like the other tasks it builds its own recorder from the config mappings and shares state only
 * through context keys.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupTask;

public class VertxHttpProcessor$finalizeRouter1664818879 implements StartupTask {
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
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
        java.lang.Object returned_0 = ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)rt_0).createGracefulShutdownHandler();
        // Stored here and read back later in this method as fastValue_7, where it is cast to
        // GracefulShutdownFilter.
        context.putValue("proxykey424", returned_0);
        // The router under proxykey415 carries the health routes with relative paths such as
        // /health/ready, whose names read /pollen-rest-api/q/health/ready, matching this /q/ mount
        // together with the root path given to finalizeRouter below.
        java.lang.Object runtimeValue_0 = context.getValue("proxykey75");
        java.lang.Object runtimeValue_1 = context.getValue("proxykey415");
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)rt_0).mountFrameworkRouter((io.quarkus.runtime.RuntimeValue)runtimeValue_0, (io.quarkus.runtime.RuntimeValue)runtimeValue_1, "/q/");
        // Capacity 4 matches the four SimpleFilter objects added below, each with a handler from
        // the context, a failure flag and a priority.
        java.util.ArrayList list_0 = new java.util.ArrayList(4);
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter obj_0 = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        obj_0.setFailureHandler(false);
        java.lang.Object fastValue_1 = context.getValue("proxykey138");
        obj_0.setHandler((io.vertx.core.Handler)fastValue_1);
        // 300 is the highest priority in this list; the other normal filter gets 199.
        obj_0.setPriority(300);
        list_0.add(obj_0);
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter obj_2 = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        // The two failure filters get the lowest priorities here, -2147483647 and -2147483646,
        // that is Integer.MIN_VALUE + 1 and + 2.
        obj_2.setFailureHandler(true);
        java.lang.Object fastValue_2 = context.getValue("proxykey410");
        obj_2.setHandler((io.vertx.core.Handler)fastValue_2);
        obj_2.setPriority(-2147483647);
        list_0.add(obj_2);
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter obj_4 = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        obj_4.setFailureHandler(true);
        java.lang.Object fastValue_3 = context.getValue("proxykey419");
        obj_4.setHandler((io.vertx.core.Handler)fastValue_3);
        obj_4.setPriority(-2147483646);
        list_0.add(obj_4);
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter obj_6 = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        obj_6.setFailureHandler(false);
        java.lang.Object fastValue_4 = context.getValue("proxykey422");
        obj_6.setHandler((io.vertx.core.Handler)fastValue_4);
        obj_6.setPriority(199);
        list_0.add(obj_6);
        // This empty list, the empty BooleanSupplier array, the second empty list, the empty
        // Optional and several literal nulls fill finalizeRouter parameters that this task leaves
        // empty.
        java.lang.Object list_1 = new java.util.ArrayList();
        java.lang.Object rc_3 = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping((Class)io.quarkus.runtime.LiveReloadConfig.class, "quarkus.live-reload");
        // If the context returns null for proxykey420, ofNullable turns it into an empty Optional
        // instead of throwing.
        java.util.Optional mainRouter = java.util.Optional.ofNullable(context.getValue("proxykey420"));
        java.util.function.BooleanSupplier[] vararg_0 = new java.util.function.BooleanSupplier[]{};
        java.lang.Object bc_2 = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping((Class)io.quarkus.runtime.logging.LogBuildTimeConfig.class, "quarkus.log");
        java.lang.Object list_2 = new java.util.ArrayList();
        java.util.Optional container_8 = java.util.Optional.empty();
        // proxykey69 is the same supplier the other tasks pass to initializeRouter and
        // startServer; proxykey76 is the Mutiny router from preinitializeRouter.
        java.lang.Object runtimeValue_3 = context.getValue("proxykey69");
        java.lang.Object runtimeValue_4 = context.getValue("proxykey75");
        java.lang.Object runtimeValue_5 = context.getValue("proxykey76");
        java.lang.Object runtimeValue_6 = context.getValue("proxykey415");
        // The launch mode is looked up by enum name, so a misspelled name would throw
        // IllegalArgumentException at startup.
        java.lang.Object fastValue_5 = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        java.lang.Object fastValue_6 = context.getValue("proxykey38");
        java.lang.Object fastValue_7 = context.getValue("proxykey424");
        // The call below passes the filters, the routers under proxykey75, proxykey76 and
        // proxykey415, the root path /pollen-rest-api/ and the non-application path
        // /pollen-rest-api/q/, then the body handler, the graceful-shutdown filter and this
        // Executor from proxykey65.
        java.lang.Object fastValue_8 = context.getValue("proxykey65");
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)rt_0).finalizeRouter(null, list_0, (java.util.List)list_1, (java.util.function.Supplier)runtimeValue_3, (io.quarkus.runtime.LiveReloadConfig)rc_3, mainRouter, (io.quarkus.runtime.RuntimeValue)runtimeValue_4, (io.quarkus.runtime.RuntimeValue)runtimeValue_5, (io.quarkus.runtime.RuntimeValue)runtimeValue_6, null, "/pollen-rest-api/", "/pollen-rest-api/q/", (io.quarkus.runtime.LaunchMode)fastValue_5, vararg_0, (io.vertx.core.Handler)fastValue_6, (io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter)fastValue_7, (java.util.concurrent.Executor)fastValue_8, (io.quarkus.runtime.logging.LogBuildTimeConfig)bc_2, null, null, (java.util.List)list_2, container_8);
    }

    public java.lang.Object[] $quarkus$createArray() {
        java.lang.Object[] parameters = new java.lang.Object[0];
        return parameters;
    }
}
