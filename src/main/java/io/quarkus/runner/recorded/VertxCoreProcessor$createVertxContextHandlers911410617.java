/*
 * Builds the ContextHandler that ThreadPoolSetup.createExecutor needs. deploy_0 creates a
 * VertxCoreRecorder from the quarkus.vertx, quarkus.thread-pool and quarkus.shutdown config
 * mappings, puts the RuntimeValue that VertxCoreProcessor.dontPropagateCdiContext stored under
 * proxykey41 into a one-item list, passes the list to executionContextHandler and stores the
 * result under proxykey59. The order is therefore dontPropagateCdiContext, then this step, then
 * ThreadPoolSetup.createExecutor, which reads proxykey59.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxCoreProcessor$createVertxContextHandlers911410617 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.createVertxContextHandlers");
        deploy_0(startupContext, $quarkus$createArray());
    }

    @SuppressWarnings("unchecked")
    public void deploy_0(StartupContext startupContext, Object[] params) {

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

        {

            // proxykey59 : method(executionContextHandler())
            java.util.List executionContextHandler_0_java_util_List = new java.util.ArrayList(1);
            // The element is added as stored, with no cast, so the list carries the RuntimeValue
            // from proxykey41 rather than its contents.
            executionContextHandler_0_java_util_List.add(startupContext.getValue("proxykey41"));
            org.jboss.threads.ContextHandler<java.lang.Object> executionContextHandlerResult_org_jboss_threads_ContextHandler_java_lang_Object = recorder1_1
                    .executionContextHandler(
                            executionContextHandler_0_java_util_List);
            // Stored as the handler object; ThreadPoolSetup.createExecutor casts it back to
            // ContextHandler<Object> before passing it to setupRunTime.
            startupContext.putValue("proxykey59", executionContextHandlerResult_org_jboss_threads_ContextHandler_java_lang_Object);

        }
    }

    public Object[] $quarkus$createArray() {
        Object[] $quarkus$createdArray = new Object[0];

        return $quarkus$createdArray;
    }

}
