/*
 * Builds the scheduled executor that later startup steps share. deploy_0 creates an
 * ExecutorRecorder from the quarkus.thread-pool config mapping, gathers the shutdown context, a
 * fixed NORMAL launch mode, a ThreadFactory from proxykey28 and a ContextHandler from proxykey59,
 * calls setupRunTime and stores the resulting ScheduledExecutorService under proxykey65. Because
 * VertxCoreProcessor.createVertxContextHandlers writes proxykey59, that step must run first, while
 * VertxCoreProcessor.build and SyntheticBeansProcessor.initRuntime read proxykey65 and must run
 * after.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ThreadPoolSetup$createExecutor2117483448 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        deploy_0(startupContext, $quarkus$createArray());
    }

    @SuppressWarnings("unchecked")
    public void deploy_0(StartupContext startupContext, Object[] params) {

        // The active MicroProfile Config is cast to SmallRyeConfig to obtain the ThreadPoolConfig
        // mapping under the quarkus.thread-pool prefix; the cast throws ClassCastException if the
        // Config is another implementation.
        io.quarkus.runtime.ExecutorRecorder recorder1_1 = new io.quarkus.runtime.ExecutorRecorder(

                new io.quarkus.runtime.RuntimeValue<io.quarkus.runtime.ThreadPoolConfig>(
                        ((io.smallrye.config.SmallRyeConfig) (org.eclipse.microprofile.config.ConfigProvider.getConfig()))
                                .getConfigMapping(io.quarkus.runtime.ThreadPoolConfig.class, "quarkus.thread-pool")));

        {

            // proxykey65 : method(setupRunTime())
            io.quarkus.runtime.ShutdownContext setupRunTime_0_io_quarkus_runtime_ShutdownContext = (io.quarkus.runtime.ShutdownContext) startupContext
                    .getValue("io.quarkus.runtime.ShutdownContext");
            // The launch mode is fixed to NORMAL by name rather than looked up from the context.
            io.quarkus.runtime.LaunchMode setupRunTime_1_io_quarkus_runtime_LaunchMode = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
            java.util.concurrent.ThreadFactory setupRunTime_2_java_util_concurrent_ThreadFactory = (java.util.concurrent.ThreadFactory) startupContext
                    .getValue("proxykey28");
            // proxykey59 is the handler that VertxCoreProcessor.createVertxContextHandlers stores.
            org.jboss.threads.ContextHandler<java.lang.Object> setupRunTime_3_org_jboss_threads_ContextHandler_java_lang_Object = (org.jboss.threads.ContextHandler<java.lang.Object>) startupContext
                    .getValue("proxykey59");
            java.util.concurrent.ScheduledExecutorService setupRunTimeResult_java_util_concurrent_ScheduledExecutorService = recorder1_1
                    .setupRunTime(setupRunTime_0_io_quarkus_runtime_ShutdownContext, setupRunTime_1_io_quarkus_runtime_LaunchMode,
                            setupRunTime_2_java_util_concurrent_ThreadFactory,
                            setupRunTime_3_org_jboss_threads_ContextHandler_java_lang_Object);
            // The executor itself is stored, not a Supplier, which is why readers of proxykey65
            // cast it or take it as Object.
            startupContext.putValue("proxykey65", setupRunTimeResult_java_util_concurrent_ScheduledExecutorService);

        }
    }

    public Object[] $quarkus$createArray() {
        Object[] $quarkus$createdArray = new Object[0];

        return $quarkus$createdArray;
    }

}
