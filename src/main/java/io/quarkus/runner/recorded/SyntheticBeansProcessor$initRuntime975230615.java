/*
 * Collects runtime objects that earlier startup steps left in the StartupContext and hands them to
 * ArcRecorder.initRuntimeSupplierBeans as one map of synthetic beans. deploy names the step and
 * calls deploy_0, which for each of 16 inputs reads a stored value, passes it through
 * ArcRecorder.createFunction and stores the result under a new key from proxykey105 to
 * proxykey121, skipping proxykey106, which the static-init step writes. It then reads those new
 * keys back, plus four keys it writes nothing under, and puts all 20 values into one map keyed by
 * bean identifiers. The steps that write the keys read here must run first:
 * ThreadPoolSetup.createExecutor for proxykey65, VertxCoreProcessor.build for proxykey69,
 * proxykey71 and proxykey72, and the two ValueRegistryProcessor steps for proxykey21 and
 * proxykey55.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class SyntheticBeansProcessor$initRuntime975230615 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        // The name is set on the shared context before deploy_0, so it is already current while
        // this step's reads and recorder calls run.
        startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        // The params array from $quarkus$createArray has length zero; deploy_0 takes its inputs
        // from startupContext instead.
        deploy_0(startupContext, $quarkus$createArray());
    }

    @SuppressWarnings("unchecked")
    public void deploy_0(StartupContext startupContext, Object[] params) {

        // A single recorder instance serves every createFunction call below and the final
        // initRuntimeSupplierBeans call.
        io.quarkus.arc.runtime.ArcRecorder recorder1_1 = new io.quarkus.arc.runtime.ArcRecorder();

        {

            // Each block below follows one pattern: read a value an earlier step stored, cast it,
            // pass it to createFunction and store the returned object under a fresh key. A cast to
            // Supplier throws ClassCastException if the stored value is of another type.
            java.util.function.Supplier rawCommandLineArgsSupplier_io_quarkus_runtime_StartupContext_raw_command_line_args = (java.util.function.Supplier<?>) startupContext
                    .getValue("io.quarkus.runtime.StartupContext.raw-command-line-args");
            Object rawCommandLineArgsSupplierCached = recorder1_1.createFunction(
                    rawCommandLineArgsSupplier_io_quarkus_runtime_StartupContext_raw_command_line_args);
            startupContext.putValue("proxykey105", rawCommandLineArgsSupplierCached);

            // proxykey21 is the Supplier that ValueRegistryProcessor.valueRegistry stores, so that
            // step must run before this one.
            java.util.function.Supplier valueRegistrySupplier_io_quarkus_registry_ValueRegistry = (java.util.function.Supplier<?>) startupContext
                    .getValue("proxykey21");
            Object valueRegistrySupplierCached = recorder1_1
                    .createFunction(valueRegistrySupplier_io_quarkus_registry_ValueRegistry);
            startupContext.putValue("proxykey107", valueRegistrySupplierCached);

            java.util.function.Supplier setupRunTimeSupplier_java_util_concurrent_ExecutorService = (java.util.function.Supplier<?>) startupContext
                    .getValue("proxykey45");
            Object setupRunTimeSupplierCached = recorder1_1
                    .createFunction(setupRunTimeSupplier_java_util_concurrent_ExecutorService);
            startupContext.putValue("proxykey108", setupRunTimeSupplierCached);

            java.util.function.Supplier attributesSupplier_io_quarkus_opentelemetry_runtime_DelayedAttributes = (java.util.function.Supplier<?>) startupContext
                    .getValue("proxykey49");
            Object attributesSupplierCached = recorder1_1
                    .createFunction(attributesSupplier_io_quarkus_opentelemetry_runtime_DelayedAttributes);
            startupContext.putValue("proxykey109", attributesSupplierCached);

            java.util.function.Supplier basicMechanismSupplier_io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism = (java.util.function.Supplier<?>) startupContext
                    .getValue("proxykey51");
            Object basicMechanismSupplierCached = recorder1_1
                    .createFunction(basicMechanismSupplier_io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism);
            startupContext.putValue("proxykey110", basicMechanismSupplierCached);

            // proxykey55 is the Supplier that ValueRegistryProcessor.runtimeInfo obtains for the
            // HttpServer class.
            java.util.function.Supplier httpServerSupplier_io_quarkus_vertx_http_HttpServer = (java.util.function.Supplier<?>) startupContext
                    .getValue("proxykey55");
            Object httpServerSupplierCached = recorder1_1
                    .createFunction(httpServerSupplier_io_quarkus_vertx_http_HttpServer);
            startupContext.putValue("proxykey111", httpServerSupplierCached);

            // ThreadPoolSetup.createExecutor stores proxykey65 as a ScheduledExecutorService, not
            // as a Supplier, so it is read as Object without a cast and the executor itself goes
            // to createFunction.
            Object scheduledExecutor_java_util_concurrent_ScheduledExecutorService = startupContext
                    .getValue("proxykey65");
            Object scheduledExecutorSupplierCached = recorder1_1
                    .createFunction(scheduledExecutor_java_util_concurrent_ScheduledExecutorService);
            startupContext.putValue("proxykey112", scheduledExecutorSupplierCached);

            java.util.function.Supplier newManagedExecutorSupplier_io_smallrye_context_SmallRyeManagedExecutor = (java.util.function.Supplier<?>) startupContext
                    .getValue("proxykey70");
            Object newManagedExecutorSupplierCached = recorder1_1
                    .createFunction(newManagedExecutorSupplier_io_smallrye_context_SmallRyeManagedExecutor);
            startupContext.putValue("proxykey113", newManagedExecutorSupplierCached);

            // proxykey69 holds the Supplier that VertxCoreRecorder.configureVertx returned in
            // VertxCoreProcessor.build.
            java.util.function.Supplier configureVertxSupplier_io_vertx_core_Vertx = (java.util.function.Supplier<?>) startupContext
                    .getValue("proxykey69");
            Object configureVertxSupplierCached = recorder1_1
                    .createFunction(configureVertxSupplier_io_vertx_core_Vertx);
            startupContext.putValue("proxykey114", configureVertxSupplierCached);

            // proxykey75 here and proxykey76 below are cast to RuntimeValue rather than Supplier,
            // so createFunction receives a RuntimeValue for the two router beans.
            io.quarkus.runtime.RuntimeValue routerValue_io_vertx_ext_web_Router = (io.quarkus.runtime.RuntimeValue<?>) startupContext
                    .getValue("proxykey75");
            Object routerSupplierCached = recorder1_1.createFunction(
                    routerValue_io_vertx_ext_web_Router);
            startupContext.putValue("proxykey115", routerSupplierCached);

            // proxykey72 is the Supplier that VertxCoreProcessor.build got from bossSupplier; its
            // createFunction result goes under proxykey116 and from there into the map under the
            // first EventLoopGroup key.
            java.util.function.Supplier eventLoopsSupplier_io_netty_channel_EventLoopGroup = (java.util.function.Supplier<?>) startupContext
                    .getValue("proxykey72");
            Object eventLoopsSupplierCached = recorder1_1.createFunction(
                    eventLoopsSupplier_io_netty_channel_EventLoopGroup);
            startupContext.putValue("proxykey116", eventLoopsSupplierCached);

            // proxykey71 is the Supplier from mainSupplier in VertxCoreProcessor.build. The two
            // EventLoopGroup map keys differ only in their suffix, so swapping proxykey71 and
            // proxykey72 would swap which group each bean receives.
            java.util.function.Supplier eventLoopsWorkerSupplier_io_netty_channel_EventLoopGroup = (java.util.function.Supplier<?>) startupContext
                    .getValue("proxykey71");
            Object eventLoopsWorkerSupplierCached = recorder1_1
                    .createFunction(eventLoopsWorkerSupplier_io_netty_channel_EventLoopGroup);
            startupContext.putValue("proxykey117", eventLoopsWorkerSupplierCached);

            io.quarkus.runtime.RuntimeValue getRouterValue_io_vertx_mutiny_ext_web_Router = (io.quarkus.runtime.RuntimeValue<?>) startupContext
                    .getValue("proxykey76");
            Object getRouterSupplierCached = recorder1_1
                    .createFunction(getRouterValue_io_vertx_mutiny_ext_web_Router);
            startupContext.putValue("proxykey118", getRouterSupplierCached);

            java.util.function.Supplier quartzSupplier_io_quarkus_quartz_runtime_QuartzSupport = (java.util.function.Supplier<?>) startupContext
                    .getValue("proxykey86");
            Object quartzSupplierCached = recorder1_1
                    .createFunction(quartzSupplier_io_quarkus_quartz_runtime_QuartzSupport);
            startupContext.putValue("proxykey119", quartzSupplierCached);

            java.util.function.Supplier initSchedulerContextSupplier_io_quarkus_scheduler_common_runtime_SchedulerContext = (java.util.function.Supplier<?>) startupContext
                    .getValue("proxykey91");
            Object initSchedulerContextSupplierCached = recorder1_1
                    .createFunction(initSchedulerContextSupplier_io_quarkus_scheduler_common_runtime_SchedulerContext);
            startupContext.putValue("proxykey120", initSchedulerContextSupplierCached);

            java.util.function.Supplier tlsConfigurationRegistrySupplier_io_quarkus_tls_TlsConfigurationRegistry = (java.util.function.Supplier<?>) startupContext
                    .getValue("proxykey93");
            Object tlsConfigurationRegistrySupplierCached = recorder1_1
                    .createFunction(tlsConfigurationRegistrySupplier_io_quarkus_tls_TlsConfigurationRegistry);
            startupContext.putValue("proxykey121", tlsConfigurationRegistrySupplierCached);

            // Maps a bean identifier, a type name plus a suffix, to the object that supplies it.
            // Every identifier is a distinct string, so no put overwrites another and the map ends
            // with 20 entries.
            java.util.Map beans = new java.util.HashMap();
            // Values are read back from the context by the keys written above, not taken from the
            // local variables, so each entry is whatever the context now holds under that key.
            Object eventLoopsBean = startupContext.getValue("proxykey116");
            beans.put("io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3", eventLoopsBean);
            Object tlsConfigurationRegistryBean = startupContext.getValue("proxykey121");
            beans.put("io_quarkus_tls_TlsConfigurationRegistry_c3690e7f4866a79befda78c4c24a5b11fe6d5e3a",
                    tlsConfigurationRegistryBean);
            Object rawCommandLineArgsBean = startupContext.getValue("proxykey105");
            beans.put("java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a", rawCommandLineArgsBean);
            Object routerBean = startupContext.getValue("proxykey115");
            beans.put("io_vertx_ext_web_Router_c4b5b978284772a5145c279f1fc79bbfdf406675", routerBean);
            // proxykey98 skips createFunction and goes into the map as stored, as do proxykey57,
            // proxykey101 and proxykey102; this step writes nothing under these four keys.
            Object lateBoundSpanProcessorBean = startupContext.getValue("proxykey98");
            beans.put(
                    "io_quarkus_opentelemetry_runtime_exporter_otlp_tracing_LateBoundSpanProcessor_ab5799f0259360341b998b71a964f1ed88a563f9",
                    lateBoundSpanProcessorBean);
            Object setupRunTimeBean = startupContext.getValue("proxykey108");
            beans.put("java_util_concurrent_ExecutorService_5c890da2586422cd5c2dcc05d69bab75eda938b4", setupRunTimeBean);
            Object openTelemetryBean = startupContext.getValue("proxykey57");
            beans.put("io_opentelemetry_api_OpenTelemetry_4087e2c748253198bc7b05f31387f3f4492f0131", openTelemetryBean);
            Object basicMechanismBean = startupContext.getValue("proxykey110");
            beans.put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_5d8cd432eb19b071245394468a24fceab684333e",
                    basicMechanismBean);
            Object metricExporterBean = startupContext.getValue("proxykey101");
            beans.put("io_opentelemetry_sdk_metrics_export_MetricExporter_f156663ba0ce91ddcaad2029365d8521815b3cd7",
                    metricExporterBean);
            Object newManagedExecutorBean = startupContext.getValue("proxykey113");
            beans.put("io_smallrye_context_SmallRyeManagedExecutor_c8a6ee336643116a9fee059a268fd28fbb8024a8",
                    newManagedExecutorBean);
            Object valueRegistryBean = startupContext.getValue("proxykey107");
            beans.put("io_quarkus_registry_ValueRegistry_34c323ea5c80b9bdd064041c0bfaef5ac967a376", valueRegistryBean);
            Object eventLoopsWorkerBean = startupContext.getValue("proxykey117");
            beans.put("io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8", eventLoopsWorkerBean);
            Object scheduledExecutorBean = startupContext.getValue("proxykey112");
            beans.put("java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51", scheduledExecutorBean);
            Object quartzBean = startupContext.getValue("proxykey119");
            beans.put("io_quarkus_quartz_runtime_QuartzSupport_5ec548801e610fe151298de606d288aa0928bd1a", quartzBean);
            Object httpServerBean = startupContext.getValue("proxykey111");
            beans.put("io_quarkus_vertx_http_HttpServer_7f423cd22fab98f7d1ad994ff7679b44bf982003", httpServerBean);
            Object getRouterBean = startupContext.getValue("proxykey118");
            beans.put("io_vertx_mutiny_ext_web_Router_699a59409fb0af34fca1a238b17f88f025b00790", getRouterBean);
            Object logRecordExporterBean = startupContext.getValue("proxykey102");
            beans.put("io_opentelemetry_sdk_logs_export_LogRecordExporter_eb6b6c625c0f19a88e96d80475d2e8743efd04b5",
                    logRecordExporterBean);
            Object attributesBean = startupContext.getValue("proxykey109");
            beans.put("io_quarkus_opentelemetry_runtime_DelayedAttributes_1464ca46453d3fe57995d285b2a5479ceb54f567",
                    attributesBean);
            Object configureVertxBean = startupContext.getValue("proxykey114");
            beans.put("io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185", configureVertxBean);
            Object initSchedulerContextBean = startupContext.getValue("proxykey120");
            beans.put("io_quarkus_scheduler_common_runtime_SchedulerContext_13d0105025376204c07ded01863131f2c70f0ef5",
                    initSchedulerContextBean);

            // An empty second map is passed along with beans; nothing in this step adds to it.
            java.util.Map extraBeans = new java.util.HashMap();
            // Called last, once all 20 entries are in place, so the recorder receives the complete
            // map in one call.
            recorder1_1.initRuntimeSupplierBeans(beans, extraBeans);
        }
    }

    /**
     * Returns a new zero-length array on each call; deploy passes it as the params of deploy_0.
     */
    public Object[] $quarkus$createArray() {
        Object[] $quarkus$createdArray = new Object[0];

        return $quarkus$createdArray;
    }

}
