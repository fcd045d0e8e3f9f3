/*
 * Stores the Supplier returned by ValueRegistryRecorder.valueRegistry under proxykey21, which
 * SyntheticBeansProcessor.initRuntime reads, so this step must run before that one. The recorder
 * wraps whatever the context holds under io.quarkus.registry.ValueRegistry in a RuntimeValue.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ValueRegistryProcessor$valueRegistry295811999 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ValueRegistryProcessor.valueRegistry");
        deploy_0(startupContext, $quarkus$createArray());
    }

    @SuppressWarnings("unchecked")
    public void deploy_0(StartupContext startupContext, Object[] params) {

        io.quarkus.arc.runtime.ValueRegistryRecorder recorder1_1 = new io.quarkus.arc.runtime.ValueRegistryRecorder(

                new io.quarkus.runtime.RuntimeValue(
                        startupContext.getValue("io.quarkus.registry.ValueRegistry")));

        {

            // proxykey21 : method(valueRegistry())
            java.util.function.Supplier valueRegistryResult_java_util_function_Supplier = recorder1_1.valueRegistry();
            // Only the Supplier is stored; nothing here calls get on it.
            startupContext.putValue("proxykey21", valueRegistryResult_java_util_function_Supplier);

        }
    }

    public Object[] $quarkus$createArray() {
        Object[] $quarkus$createdArray = new Object[0];

        return $quarkus$createdArray;
    }

}
