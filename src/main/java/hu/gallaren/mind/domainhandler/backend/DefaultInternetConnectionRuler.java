/*
 * InternetConnectionRuler that accepts network access for every requested domain by returning
 * true.
 */
package hu.gallaren.mind.domainhandler.backend;

import hu.gallaren.mind.domainhandler.domain.RequestedDomain;

public class DefaultInternetConnectionRuler implements InternetConnectionRuler {
  @Override public boolean internetConnectionAccepted(RequestedDomain requestedDomain) {
    return true;
  }
}
