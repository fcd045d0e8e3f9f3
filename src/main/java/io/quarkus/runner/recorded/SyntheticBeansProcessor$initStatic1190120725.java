/*
 * Registers one object as a synthetic bean during static initialisation: deploy_0 reads the
 * Supplier stored under proxykey82, passes it through ArcRecorder.createFunction, stores the
 * result as proxykey106 and hands a one-entry map to initStaticSupplierBeans. The step that writes
 * proxykey82 must run before this one.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0(startupContext, $quarkus$createArray());
    }

    @SuppressWarnings("unchecked")
    public void deploy_0(StartupContext startupContext, Object[] params) {

        io.quarkus.arc.runtime.ArcRecorder recorder1_1 = new io.quarkus.arc.runtime.ArcRecorder();

        {

            java.util.function.Supplier generateSupplier_io_quarkus_jackson_runtime_JacksonSupport = (java.util.function.Supplier<?>) startupContext
                    .getValue("proxykey82");
            Object generateSupplierCached = recorder1_1
                    .createFunction(generateSupplier_io_quarkus_jackson_runtime_JacksonSupport);
            startupContext.putValue("proxykey106", generateSupplierCached);

            java.util.Map beans = new java.util.HashMap();
            // Read back from proxykey106 rather than reused from the local, so the map holds
            // exactly what the context holds under that key.
            Object generateBean = startupContext.getValue("proxykey106");
            beans.put("io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da", generateBean);

            // Left empty; only the beans map carries an entry.
            java.util.Map extraBeans = new java.util.HashMap();
            recorder1_1.initStaticSupplierBeans(beans, extraBeans);
        }
    }

    public Object[] $quarkus$createArray() {
        Object[] $quarkus$createdArray = new Object[0];

        return $quarkus$createdArray;
    }

}
