package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Stores the RuntimeValue of ignored Arc context keys as proxykey41.
 * VertxCoreProcessor.createVertxContextHandlers reads that key, so this step must run before it.
 */
public class VertxCoreProcessor$dontPropagateCdiContext731300267 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.dontPropagateCdiContext");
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

            // proxykey41 : method(getIgnoredArcContextKeysSupplier())
            io.quarkus.runtime.RuntimeValue getIgnoredArcContextKeysSupplierResult_io_quarkus_runtime_RuntimeValue = recorder1_1
                    .getIgnoredArcContextKeysSupplier();
            // Only the RuntimeValue is stored. The list of keys it holds is read whenever a reader
            // calls getValue on it, not at this point.
            startupContext.putValue("proxykey41", getIgnoredArcContextKeysSupplierResult_io_quarkus_runtime_RuntimeValue);

        }
    }

    public Object[] $quarkus$createArray() {
        Object[] $quarkus$createdArray = new Object[0];

        return $quarkus$createdArray;
    }

}
