package mtopsdk.mtop.domain;

/**
 * Stand-in for mtop's typed response: RemoteBusiness fills a subclass's public fields from the
 * response's JSON.
 */
public abstract class BaseOutDo {
    public String api;
    public String v;
    public String[] ret;

    public abstract Object getData();
}
