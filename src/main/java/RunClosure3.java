import groovy.lang.Closure;
import groovy.lang.MetaClass;
import groovy.transform.Generated;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GStringImpl;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public final class RunClosure3 extends Closure implements GeneratedClosure, ScriptOrigin {
    private static final String originalClassName = "_BuildScript_$_run_closure3";

    private static final String signature = "622721b07f372562e8872cadb43f492c";

    private static ClassInfo $staticClassInfo;

    public static transient boolean __$stMC;

    private static SoftReference $callSiteArray;

    public String getOriginalClassName() {
        return originalClassName;
    }

    public String getContentHash() {
        return signature;
    }

    public RunClosure3(Object _outerInstance, Object _thisObject) {
        super(_outerInstance, _thisObject);
        $getCallSiteArray();
    }

    public Object doCall(Object it) throws Throwable {
        CallSite[] arrayOfCallSite = $getCallSiteArray();
        arrayOfCallSite[0].callCurrent(this, "org.springframework.boot:spring-boot-devtools");
        arrayOfCallSite[1].callCurrent(this, "org.grails:grails-core", new RunClosure3Closure9(this, getThisObject()));
        arrayOfCallSite[2].callCurrent(this, "org.springframework.boot:spring-boot-starter-log4j2");
        arrayOfCallSite[3].callCurrent(this, "org.springframework.boot:spring-boot-autoconfigure");
        arrayOfCallSite[4].callCurrent(this, "org.grails:grails-web-boot");
        arrayOfCallSite[5].callCurrent(this, "org.grails:grails-logging");
        arrayOfCallSite[6].callCurrent(this, "org.grails:grails-plugin-rest");
        arrayOfCallSite[7].callCurrent(this, "org.grails:grails-plugin-databinding");
        arrayOfCallSite[8].callCurrent(this, "org.grails:grails-plugin-i18n");
        arrayOfCallSite[9].callCurrent(this, "org.grails:grails-plugin-services");
        arrayOfCallSite[10].callCurrent(this, "org.grails:grails-plugin-url-mappings");
        arrayOfCallSite[11].callCurrent(this, "org.grails:grails-plugin-interceptors");
        arrayOfCallSite[12].callCurrent(this, "org.grails.plugins:async");
        arrayOfCallSite[13].callCurrent(this, "org.grails.plugins:scaffolding");
        arrayOfCallSite[14].callCurrent(this, "org.grails.plugins:gsp");
        arrayOfCallSite[15].callCurrent(this, new GStringImpl(new Object[] { arrayOfCallSite[16].callGroovyObjectGetProperty(this) }, new String[] { "org.yaml:snakeyaml:", "" }));
        arrayOfCallSite[17].callCurrent(this, "io.micronaut:micronaut-inject-groovy");
        arrayOfCallSite[18].callCurrent(this, "org.grails:grails-console");
        arrayOfCallSite[19].callCurrent(this, "org.grails.profiles:web-plugin", new RunClosure3Closure10(this, getThisObject()));
        arrayOfCallSite[20].callCurrent(this, new GStringImpl(new Object[] { arrayOfCallSite[21].callGroovyObjectGetProperty(this) }, new String[] { "com.bertramlabs.plugins:asset-pipeline-grails:", "" }));
        arrayOfCallSite[22].callCurrent(this, "org.grails:grails-gorm-testing-support");
        arrayOfCallSite[23].callCurrent(this, "org.mockito:mockito-core");
        return arrayOfCallSite[24].callCurrent(this, "org.grails:grails-web-testing-support");
    }

    @Generated
    public Object doCall() throws Throwable {
        return doCall(null);
    }

    protected MetaClass $getStaticMetaClass() {
        if (getClass() != RunClosure3.class)
            return ScriptBytecodeAdapter.initMetaClass(this);
        ClassInfo localClassInfo = $staticClassInfo;
        if (localClassInfo == null)
            $staticClassInfo = localClassInfo = ClassInfo.getClassInfo(getClass());
        return localClassInfo.getMetaClass();
    }

    private static void $createCallSiteArray_1(String[] names) {
        names[0] = "developmentOnly";
        names[1] = "implementation";
        names[2] = "implementation";
        names[3] = "implementation";
        names[4] = "implementation";
        names[5] = "implementation";
        names[6] = "implementation";
        names[7] = "implementation";
        names[8] = "implementation";
        names[9] = "implementation";
        names[10] = "implementation";
        names[11] = "implementation";
        names[12] = "implementation";
        names[13] = "implementation";
        names[14] = "implementation";
        names[15] = "implementation";
        names[16] = "snakeyamlVersion";
        names[17] = "implementation";
        names[18] = "console";
        names[19] = "profile";
        names[20] = "runtimeOnly";
        names[21] = "assetPluginVersion";
        names[22] = "testImplementation";
        names[23] = "testImplementation";
        names[24] = "testImplementation";
    }

    private static CallSiteArray $createCallSiteArray() {
        String[] names = new String[25];
        $createCallSiteArray_1(names);
        return new CallSiteArray(RunClosure3.class, names);
    }

    private static CallSite[] $getCallSiteArray() {
        CallSiteArray array;
        if ($callSiteArray == null || (array = (CallSiteArray) $callSiteArray.get()) == null) {
            array = $instrumentedCallSiteArray();
            $callSiteArray = new SoftReference<>(array);
        }
        return array.array;
    }

    private static CallSiteArray $instrumentedCallSiteArray() {
        CallSiteArray array = $createCallSiteArray();
        Instrumented.groovyCallSites(array);
        return array;
    }
}
