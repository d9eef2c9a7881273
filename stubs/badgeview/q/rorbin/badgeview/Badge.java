// Stand-in for BadgeView 1.1 (q.rorbin:badgeview:1.1.3), not served here; written from the app's calls.
// The app only holds a Badge reference (never set to a badge), so the type is all that is needed.
package q.rorbin.badgeview;

/** A badge (number or dot) bound to a view. */
public interface Badge {
}
