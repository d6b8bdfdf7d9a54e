// Stand-in: the host platform's import event.
package kd.bos.entity.datamodel.events;

public class BeforeImportDataEventArgs {
}
