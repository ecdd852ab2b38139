/*
 * One method, so a lambda or HashUtil::digest fits it.
 */
package unnamed;

/** Makes a hash name for a string. */
public interface HashGenerator {
    String generate(String src);
}
