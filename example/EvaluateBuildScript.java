/*
 * Evaluates a build script class without running a Gradle build. A test-fixture project is created
 * for a folder, and the folder's gradle.properties become extra properties on it. BuildScript is
 * then given the project and its services, and run() applies its configuration. The evaluate
 * method returns that configured project and is used by both main and the tests. main then prints
 * the group, plugin state, Java compatibility, repositories, declared dependencies with their
 * excludes, and settings of several tasks, all read from the model without resolving dependencies
 * or executing tasks.
 */
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Properties;

import org.gradle.api.Project;
import org.gradle.api.artifacts.Configuration;
import org.gradle.api.artifacts.Dependency;
import org.gradle.api.artifacts.ExcludeRule;
import org.gradle.api.artifacts.ModuleDependency;
import org.gradle.api.artifacts.repositories.ArtifactRepository;
import org.gradle.api.artifacts.repositories.UrlArtifactRepository;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.api.plugins.JavaPluginExtension;
import org.gradle.api.tasks.JavaExec;
import org.gradle.api.tasks.compile.GroovyCompile;
import org.gradle.api.tasks.testing.Test;
import org.gradle.testfixtures.ProjectBuilder;

/**
 * Does Gradle's part for BuildScript: builds a project for a folder, creates the script, calls
 * init(project, services) and run(), then prints what the script configured. Nothing is resolved.
 */
public final class EvaluateBuildScript {
    /**
     * Plugin ids that main reports as applied or not applied; the test asserts that the same four
     * are applied.
     */
    private static final String[] PLUGIN_IDS = { "eclipse", "idea", "org.grails.grails-plugin", "org.grails.grails-gsp" };

    /**
     * Only static members are used, so no instance is ever made.
     */
    private EvaluateBuildScript() {
    }

    /** Evaluates BuildScript on a new project for the folder, with its gradle.properties, and returns the project. */
    public static Project evaluate(File folder) throws IOException {
        // The Gradle user home is pinned to target/gradle-user-home under the working directory
        // and made absolute, so Gradle's caches go there rather than to the user's own home.
        Project project = ProjectBuilder.builder()
                .withProjectDir(folder)
                .withName(folder.getName())
                .withGradleUserHomeDir(new File("target/gradle-user-home").getAbsoluteFile())
                .build();
        // Gradle sets a build's gradle.properties on its project; ProjectBuilder does not read them.
        Properties properties = new Properties();
        // The file must exist: if gradle.properties is absent, opening it throws and evaluate
        // fails with an IOException before the script is created.
        try (Reader reader = Files.newBufferedReader(new File(folder, "gradle.properties").toPath())) {
            properties.load(reader);
        }
        for (String name : properties.stringPropertyNames()) {
            // Every value is stored as a String extra property, so a line grailsVersion=5.3.0
            // gives the script the text 5.3.0.
            project.getExtensions().getExtraProperties().set(name, properties.getProperty(name));
        }
        BuildScript script = new BuildScript();
        // init must come before run so the script already holds the project and its extra
        // properties; the cast to ProjectInternal is how the project's service registry is
        // reached.
        script.init(project, ((ProjectInternal) project).getServices());
        script.run();
        return project;
    }

    /**
     * Expects the project folder path as the first argument; with no arguments, args[0] throws.
     */
    public static void main(String[] args) throws IOException {
        Project project = evaluate(new File(args[0]));
        System.out.println("group: " + project.getGroup());
        for (String id : PLUGIN_IDS) {
            System.out.println("plugin " + id + ": " + (project.getPluginManager().hasPlugin(id) ? "applied" : "not applied"));
        }
        JavaPluginExtension java = project.getExtensions().getByType(JavaPluginExtension.class);
        System.out.println("java: source " + java.getSourceCompatibility() + ", target " + java.getTargetCompatibility());
        for (ArtifactRepository repository : project.getRepositories()) {
            // Each repository is cast to UrlArtifactRepository so that its URL can be printed.
            System.out.println("repository " + repository.getName() + ": " + ((UrlArtifactRepository) repository).getUrl());
        }
        for (Configuration configuration : project.getConfigurations()) {
            for (Dependency dependency : configuration.getDependencies()) {
                // A dependency declared without a version prints its version as null, for example
                // org.grails:grails-core:null.
                StringBuilder line = new StringBuilder("dependency " + configuration.getName() + ": "
                        + dependency.getGroup() + ":" + dependency.getName() + ":" + dependency.getVersion());
                // Only module dependencies carry exclude rules; each rule is appended as
                // group:module on the same line.
                if (dependency instanceof ModuleDependency) {
                    for (ExcludeRule exclude : ((ModuleDependency) dependency).getExcludeRules()) {
                        line.append(" exclude ").append(exclude.getGroup()).append(":").append(exclude.getModule());
                    }
                }
                System.out.println(line);
            }
        }
        // getByName throws if no configuration or task of that name exists, so main stops there
        // instead of printing an empty value.
        Configuration runtimeClasspath = project.getConfigurations().getByName("runtimeClasspath");
        for (Configuration parent : runtimeClasspath.getExtendsFrom()) {
            System.out.println("runtimeClasspath extends from: " + parent.getName());
        }
        JavaExec bootRun = (JavaExec) project.getTasks().getByName("bootRun");
        System.out.println("bootRun ignoreExitValue: " + bootRun.isIgnoreExitValue());
        System.out.println("bootRun jvmArgs: " + bootRun.getJvmArgs());
        System.out.println("bootRun maxHeapSize: " + bootRun.getMaxHeapSize());
        System.out.println("bootRun systemProperties: " + bootRun.getSystemProperties());
        for (GroovyCompile compile : project.getTasks().withType(GroovyCompile.class)) {
            System.out.println(compile.getName() + " fork jvmArgs: " + compile.getGroovyOptions().getForkOptions().getJvmArgs());
        }
        for (Test test : project.getTasks().withType(Test.class)) {
            // Prints only the simple class name of the framework object, which is enough to tell
            // JUnit Platform from other frameworks.
            System.out.println(test.getName() + " test framework: " + test.getTestFramework().getClass().getSimpleName());
        }
        System.out.println("bootJar enabled: " + project.getTasks().getByName("bootJar").getEnabled());
        // Gradle's services leave non-daemon threads running; its own launcher ends the process too.
        System.exit(0);
    }
}
