// Stand-in for the Udesk SDK (udesk.core.model, a vendor SDK not served here), written from the app's calls: the
// open base class an app request model extends; it adds no fields, so the model's JSON is its own.
package udesk.core.model;

public class BaseMode {
}
