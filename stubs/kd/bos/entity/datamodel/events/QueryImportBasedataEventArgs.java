// Stand-in: the host platform's import event.
package kd.bos.entity.datamodel.events;

import java.util.*;

import kd.bos.entity.datamodel.BasedataItem;

public class QueryImportBasedataEventArgs {
    private final Map<BasedataItem, List<Object>> searchResult;

    public QueryImportBasedataEventArgs(Map<BasedataItem, List<Object>> searchResult) {
        this.searchResult = searchResult;
    }

    public Map<BasedataItem, List<Object>> getSearchResult() {
        return searchResult;
    }
}
