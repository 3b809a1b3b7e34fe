package mtopsdk.mtop.domain;

/**
 * Stand-in for mtop's request marker: a request's public fields are its API name, version and
 * parameters.
 */
public interface IMTOPDataObject {
}
