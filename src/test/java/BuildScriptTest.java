/*
 * Checks BuildScript's configuration by evaluating the persistlocale folder once through
 * EvaluateBuildScript.evaluate, then reading the resulting project model in each test. The shared
 * project is built in the @BeforeAll step with spring.profiles.active set on the JVM, so that
 * bootRun's copy of the property can be compared; the property is restored afterwards. Tests cover
 * the group and plugins, repository order, configuration inheritance, declared dependencies and
 * their excludes, bootRun, Groovy compile forking, the test framework and bootJar. One further
 * test evaluates a scratch folder whose gradle.properties lacks assetPluginVersion and expects the
 * failure to name it.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.gradle.api.JavaVersion;
import org.gradle.api.Project;
import org.gradle.api.artifacts.Configuration;
import org.gradle.api.artifacts.Dependency;
import org.gradle.api.artifacts.ExcludeRule;
import org.gradle.api.artifacts.ModuleDependency;
import org.gradle.api.artifacts.repositories.ArtifactRepository;
import org.gradle.api.artifacts.repositories.MavenArtifactRepository;
import org.gradle.api.plugins.JavaPluginExtension;
import org.gradle.api.tasks.JavaExec;
import org.gradle.api.tasks.compile.GroovyCompile;
import org.gradle.api.tasks.testing.Test;
import org.gradle.api.tasks.testing.junitplatform.JUnitPlatformOptions;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

/** Evaluates BuildScript on the shipped persistlocale/ folder the way the example does, and checks each job. */
class BuildScriptTest {
    private static final String PROFILE = "spring.profiles.active";

    /**
     * Evaluated once for the whole class and shared by every test; the tests only read it, so none
     * may change it.
     */
    private static Project project;

    @BeforeAll
    static void evaluate() throws IOException {
        // The previous value is kept so the finally block restores the JVM's state, clearing the
        // property if it was unset, whether or not evaluation throws.
        String before = System.getProperty(PROFILE);
        System.setProperty(PROFILE, "from-the-jvm");
        try {
            // The relative path resolves against the working directory, so the tests must run from
            // the folder that holds persistlocale.
            project = EvaluateBuildScript.evaluate(new File("persistlocale"));
        } finally {
            if (before == null) {
                System.clearProperty(PROFILE);
            } else {
                System.setProperty(PROFILE, before);
            }
        }
    }

    @org.junit.jupiter.api.Test
    void setsTheGroupAndAppliesThePlugins() {
        assertEquals("org.rundeck.grails.plugins.persistlocale", project.getGroup());
        // These are the same ids main prints; each id is passed as the failure message so a
        // missing plugin is named.
        for (String id : new String[] { "eclipse", "idea", "org.grails.grails-plugin", "org.grails.grails-gsp" }) {
            assertTrue(project.getPluginManager().hasPlugin(id), id);
        }
        JavaPluginExtension java = project.getExtensions().getByType(JavaPluginExtension.class);
        assertEquals(JavaVersion.VERSION_11, java.getSourceCompatibility());
        assertEquals(JavaVersion.VERSION_11, java.getTargetCompatibility());
    }

    @org.junit.jupiter.api.Test
    void declaresMavenLocalThenTheGrailsRepository() {
        List<ArtifactRepository> repositories = new ArrayList<>(project.getRepositories());
        // Exactly two repositories, in declaration order: MavenLocal first, then the Grails core
        // repository.
        assertEquals(2, repositories.size());
        assertEquals("MavenLocal", repositories.get(0).getName());
        assertEquals("https://repo.grails.org/grails/core", ((MavenArtifactRepository) repositories.get(1)).getUrl().toString());
    }

    @org.junit.jupiter.api.Test
    void runtimeClasspathExtendsFromDevelopmentOnly() {
        Configuration developmentOnly = project.getConfigurations().getByName("developmentOnly");
        // Inheritance is checked by looking for the very configuration object that getByName
        // returns.
        assertTrue(project.getConfigurations().getByName("runtimeClasspath").getExtendsFrom().contains(developmentOnly));
    }

    @org.junit.jupiter.api.Test
    void declaresTheDependencies() {
        // Versions read as the string null where the script gives none; developmentOnly is only
        // checked to contain devtools, while the other configurations must match exactly and in
        // declaration order.
        assertTrue(declared("developmentOnly").contains("org.springframework.boot:spring-boot-devtools:null"));
        assertEquals(List.of("org.grails:grails-core:null", "org.springframework.boot:spring-boot-starter-log4j2:null",
                "org.springframework.boot:spring-boot-autoconfigure:null", "org.grails:grails-web-boot:null",
                "org.grails:grails-logging:null", "org.grails:grails-plugin-rest:null", "org.grails:grails-plugin-databinding:null",
                "org.grails:grails-plugin-i18n:null", "org.grails:grails-plugin-services:null",
                "org.grails:grails-plugin-url-mappings:null", "org.grails:grails-plugin-interceptors:null",
                "org.grails.plugins:async:null", "org.grails.plugins:scaffolding:null", "org.grails.plugins:gsp:null",
                "org.yaml:snakeyaml:1.33", "io.micronaut:micronaut-inject-groovy:null"), declared("implementation"));
        assertEquals(List.of("org.grails:grails-console:null"), declared("console"));
        assertEquals(List.of("org.grails.profiles:web-plugin:null"), declared("profile"));
        assertEquals(List.of("com.bertramlabs.plugins:asset-pipeline-grails:3.4.7"), declared("runtimeOnly"));
        assertEquals(List.of("org.grails:grails-gorm-testing-support:null", "org.mockito:mockito-core:null",
                "org.grails:grails-web-testing-support:null"), declared("testImplementation"));
        // grails-core must exclude org.yaml:snakeyaml, the artifact that implementation declares
        // separately at 1.33.
        assertEquals(List.of("org.yaml:snakeyaml"), excludes("implementation", "grails-core"));
        assertEquals(List.of("org.grails.profiles:web"), excludes("profile", "web-plugin"));
    }

    @org.junit.jupiter.api.Test
    void configuresBootRun() {
        JavaExec bootRun = (JavaExec) project.getTasks().getByName("bootRun");
        assertTrue(bootRun.isIgnoreExitValue());
        // containsAll lets bootRun carry further JVM arguments beyond these two.
        assertTrue(bootRun.getJvmArgs().containsAll(List.of("-noverify", "-XX:TieredStopAtLevel=1")));
        assertEquals("1024m", bootRun.getMaxHeapSize());
        Map<String, Object> properties = bootRun.getSystemProperties();
        assertEquals("always", properties.get("spring.output.ansi.enabled"));
        // The JVM property was set only while evaluate ran and has since been restored, so this
        // value shows bootRun copied it at evaluation time.
        assertEquals("from-the-jvm", properties.get(PROFILE));
    }

    @org.junit.jupiter.api.Test
    void forksEveryGroovyCompileWithAGigabyteHeap() {
        // Guards the loop below, which would otherwise pass if there were no GroovyCompile tasks
        // at all.
        assertFalse(project.getTasks().withType(GroovyCompile.class).isEmpty());
        for (GroovyCompile compile : project.getTasks().withType(GroovyCompile.class)) {
            assertTrue(compile.getGroovyOptions().isFork(), compile.getName());
            // The fork options must hold exactly -Xmx1024m and no other argument.
            assertEquals(List.of("-Xmx1024m"), compile.getGroovyOptions().getForkOptions().getJvmArgs(), compile.getName());
        }
    }

    @org.junit.jupiter.api.Test
    void runsEveryTestTaskOnTheJUnitPlatform() {
        // Guards against an empty task set, which would let the loop pass trivially.
        assertFalse(project.getTasks().withType(Test.class).isEmpty());
        for (Test test : project.getTasks().withType(Test.class)) {
            // The options type shows the task was switched to the JUnit Platform.
            assertTrue(test.getOptions() instanceof JUnitPlatformOptions, test.getName());
        }
    }

    @org.junit.jupiter.api.Test
    void disablesBootJar() {
        assertFalse(project.getTasks().getByName("bootJar").getEnabled());
    }

    @org.junit.jupiter.api.Test
    void failsNamingAVersionThatGradlePropertiesLacks(@TempDir Path root) throws IOException {
        // Creates persistlocale/grails-app and takes its parent, so folder is the persistlocale
        // directory with an empty grails-app inside.
        Path folder = Files.createDirectories(root.resolve("persistlocale").resolve("grails-app")).getParent();
        // Supplies grailsVersion and snakeyamlVersion but no assetPluginVersion.
        Files.writeString(folder.resolve("gradle.properties"), "grailsVersion=5.3.0\nsnakeyamlVersion=1.33\n");
        Path gradle = Files.createDirectories(root.resolve("gradle"));
        // Copies java-version.gradle into a gradle folder beside persistlocale, matching the
        // working directory where the shipped persistlocale and gradle folders sit side by side.
        Files.copy(Path.of("gradle", "java-version.gradle"), gradle.resolve("java-version.gradle"));
        // Any exception type passes; what matters is that its message names the missing property.
        Exception failure = assertThrows(Exception.class, () -> EvaluateBuildScript.evaluate(folder.toFile()));
        assertTrue(failure.getMessage().contains("assetPluginVersion"), failure.getMessage());
    }

    /**
     * Builds group:name:version strings in the configuration's dependency order; a missing version
     * becomes the text null through string concatenation.
     */
    private static List<String> declared(String configuration) {
        List<String> coordinates = new ArrayList<>();
        for (Dependency dependency : project.getConfigurations().getByName(configuration).getDependencies()) {
            coordinates.add(dependency.getGroup() + ":" + dependency.getName() + ":" + dependency.getVersion());
        }
        return coordinates;
    }

    private static List<String> excludes(String configuration, String name) {
        List<String> rules = new ArrayList<>();
        // Takes the first dependency with that name; iterator().next() throws if none matches, and
        // the cast requires a module dependency.
        ModuleDependency dependency = (ModuleDependency) project.getConfigurations().getByName(configuration).getDependencies()
                .matching(candidate -> candidate.getName().equals(name)).iterator().next();
        for (ExcludeRule rule : dependency.getExcludeRules()) {
            rules.add(rule.getGroup() + ":" + rule.getModule());
        }
        return rules;
    }
}
