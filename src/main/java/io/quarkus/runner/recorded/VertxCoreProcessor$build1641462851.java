/*
 * Sets up the Vert.x core objects that later steps read from the shared context. deploy_0 builds a
 * VertxCoreRecorder from three config mappings, passes the executor from proxykey65 to
 * wrapMainExecutorForMutiny, then calls configureVertx with a fixed NORMAL launch mode, the
 * shutdown context, a two-item list and that same executor. It then stores three Suppliers: the
 * configureVertx result as proxykey69, the mainSupplier result as proxykey71 and the bossSupplier
 * result as proxykey72. ThreadPoolSetup.createExecutor must run first because it writes
 * proxykey65, and SyntheticBeansProcessor.initRuntime reads all three keys afterwards.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxCoreProcessor$build1641462851 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(startupContext, $quarkus$createArray());
    }

    @SuppressWarnings("unchecked")
    public void deploy_0(StartupContext startupContext, Object[] params) {

        // Each mapping is read from the current MicroProfile Config cast to SmallRyeConfig, under
        // the prefixes quarkus.vertx, quarkus.thread-pool and quarkus.shutdown, and wrapped in a
        // RuntimeValue for the recorder.
        io.quarkus.vertx.core.runtime.VertxCoreRecorder recorder1_1 = new io.quarkus.vertx.core.runtime.VertxCoreRecorder(

                new io.quarkus.runtime.RuntimeValue<io.quarkus.vertx.core.runtime.config.VertxConfiguration>(
                        ((io.smallrye.config.SmallRyeConfig) (org.eclipse.microprofile.config.ConfigProvider.getConfig()))
                                .getConfigMapping(io.quarkus.vertx.core.runtime.config.VertxConfiguration.class, "quarkus.vertx")),

                new io.quarkus.runtime.RuntimeValue<io.quarkus.runtime.ThreadPoolConfig>(
                        ((io.smallrye.config.SmallRyeConfig) (org.eclipse.microprofile.config.ConfigProvider.getConfig()))
                                .getConfigMapping(io.quarkus.runtime.ThreadPoolConfig.class, "quarkus.thread-pool")),

                new io.quarkus.runtime.RuntimeValue<io.quarkus.runtime.shutdown.ShutdownConfig>(
                        ((io.smallrye.config.SmallRyeConfig) (org.eclipse.microprofile.config.ConfigProvider.getConfig()))
                                .getConfigMapping(io.quarkus.runtime.shutdown.ShutdownConfig.class, "quarkus.shutdown")));

        // Called before configureVertx and outside its block; both calls use the executor that
        // ThreadPoolSetup.createExecutor stored under proxykey65.
        recorder1_1
                .wrapMainExecutorForMutiny(
                        (java.util.concurrent.ScheduledExecutorService) startupContext.getValue("proxykey65"));

        {

            // proxykey69 : method(configureVertx(io.quarkus.runtime.LaunchMode,io.quarkus.runtime.ShutdownContext,java.util.List,java.util.concurrent.ExecutorService))
            java.util.List configureVertx_2_java_util_List = new java.util.ArrayList(2);
            // The list is filled in this order, proxykey23 then proxykey30, and passed as the
            // third argument of configureVertx; the initial capacity of 2 matches the two adds.
            configureVertx_2_java_util_List.add(startupContext.getValue("proxykey23"));
            configureVertx_2_java_util_List.add(startupContext.getValue("proxykey30"));
            io.quarkus.runtime.LaunchMode configureVertx_0_io_quarkus_runtime_LaunchMode = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
            io.quarkus.runtime.ShutdownContext configureVertx_1_io_quarkus_runtime_ShutdownContext = (io.quarkus.runtime.ShutdownContext) startupContext
                    .getValue("io.quarkus.runtime.ShutdownContext");
            // proxykey65 holds a ScheduledExecutorService, which is an ExecutorService, so the
            // same object serves both the Mutiny call above and this argument.
            java.util.concurrent.ExecutorService configureVertx_3_java_util_concurrent_ExecutorService = (java.util.concurrent.ExecutorService) startupContext
                    .getValue("proxykey65");
            java.util.function.Supplier configureVertxResult_java_util_function_Supplier_io_vertx_core_Vertx = recorder1_1
                    .configureVertx(configureVertx_0_io_quarkus_runtime_LaunchMode,
                            configureVertx_1_io_quarkus_runtime_ShutdownContext, configureVertx_2_java_util_List,
                            configureVertx_3_java_util_concurrent_ExecutorService);
            startupContext.putValue("proxykey69", configureVertxResult_java_util_function_Supplier_io_vertx_core_Vertx);

        }

        {

            // proxykey71 : method(mainSupplier())
            java.util.function.Supplier mainSupplierResult_java_util_function_Supplier_io_netty_channel_EventLoopGroup = recorder1_1
                    .mainSupplier();
            // The mainSupplier result goes under proxykey71 and the bossSupplier result under
            // proxykey72; SyntheticBeansProcessor.initRuntime maps each key to its own
            // EventLoopGroup bean, so the pairing must stay as is.
            startupContext.putValue("proxykey71",
                    mainSupplierResult_java_util_function_Supplier_io_netty_channel_EventLoopGroup);

        }

        {

            // proxykey72 : method(bossSupplier())
            java.util.function.Supplier bossSupplierResult_java_util_function_Supplier_io_netty_channel_EventLoopGroup = recorder1_1
                    .bossSupplier();
            startupContext.putValue("proxykey72",
                    bossSupplierResult_java_util_function_Supplier_io_netty_channel_EventLoopGroup);

        }

    }

    public Object[] $quarkus$createArray() {
        Object[] $quarkus$createdArray = new Object[0];

        return $quarkus$createdArray;
    }

}
