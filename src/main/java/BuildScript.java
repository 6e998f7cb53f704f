/*
 * Configures a Gradle project: run() sets the group, applies the eclipse, idea, Grails plugin and
 * GSP plugins and the shared java-version script, then passes closures to repositories,
 * configurations, dependencies and bootRun. It then configures each GroovyCompile and Test task
 * through tasks.withType and disables bootJar. Every call is resolved through a CallSite picked by
 * index from a lazily built, softly held array whose names come from $createCallSiteArray_1. The
 * indices used in run() and that names table must stay in step.
 */
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.api.internal.project.ProjectScript;
import org.gradle.api.tasks.compile.GroovyCompile;
import org.gradle.api.tasks.testing.Test;
import org.gradle.internal.UncheckedException;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public class BuildScript extends ProjectScript implements ScriptOrigin {
    private static final String originalClassName = "_BuildScript_";

    private static final String signature = "e58790b175b84a37bfd4ffac393140a3";

    private static ClassInfo $staticClassInfo;

    public static transient boolean __$stMC;

    /**
     * Held softly so the garbage collector may clear it under memory pressure; $getCallSiteArray
     * rebuilds the array whenever the reference is null or cleared.
     */
    private static SoftReference $callSiteArray;

    public String getOriginalClassName() {
        return originalClassName;
    }

    public String getContentHash() {
        return signature;
    }

    /**
     * Building the call sites here means run() normally finds them cached, unless the soft
     * reference has been cleared since.
     */
    public BuildScript() {
        $getCallSiteArray();
    }

    public Object run() {
        try {
            CallSite[] arrayOfCallSite = $getCallSiteArray();
            arrayOfCallSite[0].callCurrent(this, "org.rundeck.grails.plugins.persistlocale");
            arrayOfCallSite[1].callCurrent(this, ScriptBytecodeAdapter.createMap(new Object[] { "plugin", "eclipse" }));
            arrayOfCallSite[2].callCurrent(this, ScriptBytecodeAdapter.createMap(new Object[] { "plugin", "idea" }));
            arrayOfCallSite[3].callCurrent(this, ScriptBytecodeAdapter.createMap(new Object[] { "plugin", "org.grails.grails-plugin" }));
            arrayOfCallSite[4].callCurrent(this, ScriptBytecodeAdapter.createMap(new Object[] { "plugin", "org.grails.grails-gsp" }));
            arrayOfCallSite[5].callCurrent(this, ScriptBytecodeAdapter.createMap(new Object[] { "from", "../gradle/java-version.gradle" }));
            arrayOfCallSite[6].callCurrent(this, new RunClosure1(this, this));
            arrayOfCallSite[7].callCurrent(this, new RunClosure2(this, this));
            arrayOfCallSite[8].callCurrent(this, new RunClosure3(this, this));
            arrayOfCallSite[9].callCurrent(this, new RunClosure4(this, this));
            // Slot 11 reads the tasks property and slot 10 calls withType on it, so the closure
            // configures every GroovyCompile task; the next statement does the same for Test.
            arrayOfCallSite[10].call(arrayOfCallSite[11].callGroovyObjectGetProperty(this), GroovyCompile.class, new RunClosure5(this, this));
            arrayOfCallSite[12].call(arrayOfCallSite[13].callGroovyObjectGetProperty(this), Test.class, new RunClosure6(this, this));
            // Sets enabled to false on the object read through slot 14; run() then returns
            // Boolean.FALSE, the value of that assignment.
            ScriptBytecodeAdapter.setProperty(Boolean.FALSE, null, arrayOfCallSite[14].callGroovyObjectGetProperty(this), "enabled");
            return Boolean.FALSE;
        } catch (Throwable e) {
            // Any failure, checked or not, is rethrown unchecked, so run() needs no throws clause.
            throw UncheckedException.throwAsUncheckedException(e);
        }
    }

    protected MetaClass $getStaticMetaClass() {
        // A subclass gets its meta class from initMetaClass; only BuildScript itself uses and
        // caches the static ClassInfo.
        if (getClass() != BuildScript.class)
            return ScriptBytecodeAdapter.initMetaClass(this);
        ClassInfo localClassInfo = $staticClassInfo;
        if (localClassInfo == null)
            $staticClassInfo = localClassInfo = ClassInfo.getClassInfo(getClass());
        return localClassInfo.getMetaClass();
    }

    // Names of the methods and properties resolved dynamically through the call sites above
    private static void $createCallSiteArray_1(String[] names) {
        names[0] = "group";
        names[1] = "apply";
        names[2] = "apply";
        names[3] = "apply";
        names[4] = "apply";
        names[5] = "apply";
        names[6] = "repositories";
        names[7] = "configurations";
        names[8] = "dependencies";
        names[9] = "bootRun";
        names[10] = "withType";
        names[11] = "tasks";
        names[12] = "withType";
        names[13] = "tasks";
        names[14] = "bootJar";
    }

    private static CallSiteArray $createCallSiteArray() {
        // The size 15 covers slots 0 to 14 used by run(); a new dynamic call needs both a new name
        // here and a larger array.
        String[] names = new String[15];
        $createCallSiteArray_1(names);
        return new CallSiteArray(BuildScript.class, names);
    }

    private static CallSite[] $getCallSiteArray() {
        CallSiteArray array;
        // Concurrent callers may each build an array; both resolve the same names, and the last
        // assignment is the one cached.
        if ($callSiteArray == null || (array = (CallSiteArray) $callSiteArray.get()) == null) {
            array = $instrumentedCallSiteArray();
            $callSiteArray = new SoftReference<>(array);
        }
        return array.array;
    }

    private static CallSiteArray $instrumentedCallSiteArray() {
        CallSiteArray array = $createCallSiteArray();
        // Each freshly built array passes through Instrumented.groovyCallSites before it is
        // cached.
        Instrumented.groovyCallSites(array);
        return array;
    }
}
