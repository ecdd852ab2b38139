/*
 * Extends AdConfigParams with getSuiteInfo, which returns an AdListener3.
 */
package unnamed;

public interface ExtendedRunnerSource extends AdConfigParams {

    AdListener3 getSuiteInfo();
}
