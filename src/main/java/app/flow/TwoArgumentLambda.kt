/*
 * Routes one two-argument call to one of twenty small handlers picked by a_4, each casting the
 * bound value b and both arguments to the types that handler expects, so a caller must pair each
 * kind with a b of the matching type or the cast throws ClassCastException. Kinds 0 and 1 find the
 * next delimiter in a CharSequence and report its index and length. Kinds 4, 5, 6 and 14 take a
 * changed-object set and a Snapshot, and they either record those changes or wake waiting channels
 * and continuations. Kind 2 sorts one object by its type, kind 7 forwards p1 to a one-argument
 * function, kind 8 is one step of a fold over coroutine context elements, kind 10 launches a task,
 * and kind 12 checks and copies a saved list. The remaining kinds take a composer and a
 * changed-flags Int and emit UI. Apart from state reached through b, the only state kept across
 * calls is four static icon fields that kind 15 fills.
 */
package app.flow

import android.content.Context
import app.config.ui.BottomBarItem
import app.config.ui.BottomBar
import app.config.ui.OpenExternalLinkAction
import app.model.FileEntry
import app.server.ServerConfig
import app.theme.AppColors
import a7.u_2
import snapshot.SendNotificationsTask
import snapshot.UnwatchChangedStateAction
import app.config.ui.SelectBottomBarTabAction
import c0.l0_2
import c0.m3_2
import c0.o3_2
import material3.ListItemAdapter
import snapshot.WatchedStateChannels
import sessions.coroutine.k0_2
import androidx.compose.runtime.MutableIntState
import snapshot.ReadStateChannel
import sessions.coroutine.s_2
import coroutines.LaunchAdapter
import h.g0_2
import graphics.ReflectiveCurveToNode
import java.util.Locale
import foundation.SemanticsScrollByAction
import n.j1_2
import t0.w_2
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import g0.b
import h.a
import h.b
import h.k
import kotlinx.coroutines.channels.SendChannel
import coroutines.p
import runtime.b
import runtime.D
import runtime.c
import runtime.h_3
import runtime.u
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import kotlinx.coroutines.Job
import androidx.compose.animation.core.InfiniteTransition
import kotlin.coroutines.CoroutineContext
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.RecomposeScope
import androidx.compose.runtime.snapshots.Snapshot
import animation.a
import d8.h_2

/**
 * Two-argument callback that runs one of several small handlers, chosen by [a_4] and bound to [b].
 */
class TwoArgumentLambda(@JvmField val a_4: Int, @JvmField val b: Any?) : Function2<Any?, Any?, Any?> {

    /**
     * The leading arity argument is dropped and only a_4 and b are kept, so both constructors
     * build the same object.
     */
    constructor(arity: Int, a_4: Int, b: Any?) : this(a_4, b)

    /**
     * The return type depends on the branch: a Pair or null for kinds 0 and 1, an Int for kind 8,
     * true for kind 10, an ArrayList or null for kind 12, and Unit for every other kind.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Values 0 through 18 each have their own branch; any other value, negative ones included,
        // falls through to the else branch at the end.
        when (a_4) {
            0 -> {
                // b holds the single-char delimiters, p1 is the text and p2 the start index. The
                // search is case-sensitive, and each hit is reported as Pair(index, 1) because
                // every delimiter is one char long. For example, "a,b" with [','] from index 0
                // yields Pair(1, 1).
                val delimiters = b as CharArray
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int
                val index = sequence.indexOfAny(delimiters, startIndex, false)
                // A negative result from indexOfAny means no delimiter occurs at or after
                // startIndex, and the branch returns null.
                return if (index >= 0) Pair(index, 1) else null
            }

            // b is a list of String delimiters, and the result is Pair(index, length of the
            // delimiter found), so callers can treat kind 0 and kind 1 results the same way.
            1 -> {
                val delimiters = b as List<*>
                val sequence = p1 as CharSequence
                var startIndex = p2 as Int
                var found: Pair<Int, String>? = null
                // With exactly one delimiter, the branch uses a single case-sensitive indexOf from
                // startIndex instead of the position-by-position scan below. An empty list takes
                // that scan, finds no candidate at any position and returns null.
                if (delimiters.size == 1) {
                    val size = delimiters.size
                    if (size == 0) {
                        throw NoSuchElementException("List is empty.")
                    }
                    if (size != 1) {
                        u_2.k("List has more than one element.")
                        return null
                    }
                    val delimiter = delimiters[0] as String
                    val index = sequence.indexOf(delimiter, startIndex)
                    if (index >= 0) {
                        found = Pair(index, delimiter)
                    }
                } else {
                    // A negative start is clamped, so a start of -3 scans from position 0 just as
                    // a start of 0 would.
                    if (startIndex < 0) {
                        startIndex = 0
                    }
                    // The range includes sequence.length itself, so the loop also tries the
                    // position just past the last char.
                    val indices = IntRange(startIndex, sequence.length)
                    val step = indices.step
                    val last = indices.last
                    // An IntRange has step 1, so this test admits only start positions up to
                    // sequence.length; a larger start skips the scan and the branch returns null.
                    if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                        while (true) {
                            var match: String? = null
                            // At each position the candidates are tried in list order and the
                            // first one that matches wins. With ["a", "ab"] on "ab" at position 0,
                            // the result is Pair(0, 1), not Pair(0, 2).
                            for (candidate in delimiters) {
                                candidate as String
                                // Both calls compare case-sensitively, and a region that would run
                                // past the end of the text does not match, so a candidate longer
                                // than the remaining text is never reported.
                                val matches = if (sequence is String) {
                                    candidate.regionMatches(0, sequence, startIndex, candidate.length)
                                } else {
                                    candidate.regionMatches(0, sequence, startIndex, candidate.length, false)
                                }
                                if (matches) {
                                    match = candidate
                                    break
                                }
                            }
                            if (match != null) {
                                found = Pair(startIndex, match)
                                break
                            }
                            // After the last position has been tried without a match, the scan
                            // stops and leaves found null.
                            if (startIndex == last) {
                                break
                            }
                            startIndex += step
                        }
                    }
                }
                // The matched string is replaced by its length, so Pair(4, ", ") becomes Pair(4,
                // 2).
                return if (found != null) Pair(found.first, found.second.length) else null
            }

            // b is the dispatcher, and p1 is only type-checked as an Int. p2 is tested against
            // three types in turn, so an object that is more than one of them is handled by each
            // matching block.
            2 -> {
                val holder = b as runtime.RememberEventDispatcher
                p1 as Int
                if (p2 is ComposeNodeLifecycleCallback) {
                    var pending = holder.h_3
                    // holder.h_3 is created with g0_2() the first time a
                    // ComposeNodeLifecycleCallback arrives and is stored back on the holder, so
                    // later callbacks are added to that same instance.
                    if (pending == null) {
                        pending = g0_2()
                        holder.h_3 = pending
                    }
                    pending.k(p2)
                    holder.f.b(p2)
                }
                if (p2 is runtime.RememberObserverHolder) {
                    holder.e(p2)
                }
                if (p2 is RecomposeScope) {
                    p2.c()
                }
                return Unit
            }

            3 -> {
                val composer = p1 as k0_2
                val changed = p2 as Int
                // composer.O receives bit 0 of changed and a flag that is true unless the low two
                // bits equal 2. So changed = 2 gives O(0, false), while changed = 1 and changed =
                // 3 both give O(1, true). Kinds 15 to 18 and the else branch use the same test and
                // call composer.R() when it returns false.
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    throw NullPointerException()
                }
                composer.R()
                return Unit
            }

            // Under the observer.a_4 lock, every occupied key in observer.b is passed to an
            // UnwatchChangedStateAction built from 3, the changed set and observer. Then every
            // channel in observer.d is sent Unit, and observer.d.b() is called last; p2 is only
            // type-checked.
            4 -> {
                val observer = b as WatchedStateChannels
                val changed = p1 as Set<Any?>
                p2 as Snapshot
                synchronized(observer.a_4) {
                    val scopes = observer.b
                    val removeChanged = UnwatchChangedStateAction(3, changed, observer) as (Any?) -> Any?
                    val keys = scopes.b
                    val keyMetadata = scopes.a
                    // The metadata holds one long per group, and the walk reads groups 0 through
                    // size - 2, so the final long is never read as a group. With fewer than two
                    // longs, lastKeyGroup is negative and no key is visited.
                    val lastKeyGroup = keyMetadata.size - 2
                    if (lastKeyGroup >= 0) {
                        var group = 0
                        while (true) {
                            // Each long packs the marker bytes of eight slots, lowest byte first.
                            // Slot i of group g holds element (g shl 3) + i, so group 2 slot 5 is
                            // element 21.
                            var slots = keyMetadata[group]
                            // Skip groups that hold no occupied slot.
                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // The count is 8 for every group before lastKeyGroup and 7 for
                                // lastKeyGroup itself. With group = lastKeyGroup the difference is
                                // 0, its inv() is -1, and -1 ushr 31 is 1. Any earlier group gives
                                // a negative difference, whose inv() is non-negative and shifts to
                                // 0.
                                val count = 8 - ((group - lastKeyGroup).inv() ushr 31)
                                for (slot in 0 until count) {
                                    // A marker byte below 128 has its top bit clear and marks an
                                    // occupied slot; only those keys are passed on.
                                    if ((slots and 0xffL) < 128L) {
                                        removeChanged(keys[(group shl 3) + slot])
                                    }
                                    // Shifting by 8 brings the next slot's marker byte into the
                                    // low position for the test above.
                                    slots = slots shr 8
                                }
                                // A count below 8 occurs only on the last group, so the walk ends
                                // there.
                                if (count != 8) {
                                    break
                                }
                            }
                            // This also ends the walk when the last group was skipped for having
                            // no occupied slot.
                            if (group == lastKeyGroup) {
                                break
                            }
                            group++
                        }
                    }
                    // The same slot walk runs over observer.d. Each occupied element is cast to
                    // SendChannel<Unit> and offered Unit with trySend, which does not suspend, so
                    // the lock is never held across a wait for a receiver. The send result is
                    // ignored, so a failed send is dropped.
                    val channels = observer.d
                    val channelElements = channels.b
                    val channelMetadata = channels.a
                    val lastChannelGroup = channelMetadata.size - 2
                    if (lastChannelGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slots = channelMetadata[group]
                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((group - lastChannelGroup).inv() ushr 31)
                                for (slot in 0 until count) {
                                    if ((slots and 0xffL) < 128L) {
                                        (channelElements[(group shl 3) + slot] as SendChannel<Unit>).trySend(Unit)
                                    }
                                    slots = slots shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == lastChannelGroup) {
                                break
                            }
                            group++
                        }
                    }
                    // observer.d.b() runs after the last send and still inside the lock.
                    observer.d.b()
                }
                return Unit
            }

            // b is the Recomposer and p1 the changed set. Changes are recorded only when the state
            // in recomposer.u is at or after Idle in Recomposer.State's order, that is Idle or
            // PendingWork. Any earlier state records nothing and yields null.
            5 -> {
                val recomposer = b as Recomposer
                val changed = p1 as Set<Any?>
                p2 as Snapshot
                val continuation = synchronized(recomposer.c) {
                    if ((recomposer.u.value as Recomposer.State) >= Recomposer.State.Idle) {
                        val invalidated = recomposer.h_3
                        // When changed is a g0.h_2, the slot metadata of its backing set is walked
                        // directly with the same group scan as kind 4; any other Set is iterated
                        // normally. Both paths apply the same filter.
                        if (changed is g0.h_2) {
                            val set = changed.a_4
                            val elements = set.b
                            val metadata = set.a
                            val lastGroup = metadata.size - 2
                            if (lastGroup >= 0) {
                                var group = 0
                                while (true) {
                                    var slots = metadata[group]
                                    if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        val count = 8 - ((group - lastGroup).inv() ushr 31)
                                        for (slot in 0 until count) {
                                            if ((0xffL and slots) < 128L) {
                                                val element = elements[(group shl 3) + slot]
                                                // An element is added to recomposer.h_3 unless it is
                                                // a w_2 whose e(1) returns false; elements of any
                                                // other type are always added.
                                                if (element !is w_2 || element.e(1)) {
                                                    invalidated.a(element)
                                                }
                                            }
                                            slots = slots shr 8
                                        }
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break
                                    }
                                    group++
                                }
                            }
                        } else {
                            for (element in changed) {
                                if (element is w_2 && !element.e(1)) {
                                    continue
                                }
                                invalidated.a(element)
                            }
                        }
                        // Inside the lock, recomposer.D() supplies the result of the block, and
                        // that result may be null.
                        recomposer.D()
                    } else {
                        null
                    }
                }
                // The continuation is resumed only after the synchronized block has exited, so
                // recomposer.c is no longer held while it resumes.
                if (continuation != null) {
                    (continuation as CancellableContinuation<Unit>).resume(Unit)
                }
                return Unit
            }

            // b is the observer. Under observer.a_4 it decides whether changed touches what the
            // observer tracks, and if so it picks the channel observer.f. That channel is sent
            // Unit after the lock is released.
            6 -> {
                val observer = b as ReadStateChannel
                val changed = p1 as Set<Any?>
                p2 as Snapshot
                val channel = synchronized(observer.a_4) {
                    val readSet = observer.d
                    // When observer.d is not set, the decision is left to j7.k_2.k0, applied to
                    // changed and observer.b.
                    if (readSet == null) {
                        if (j7.k_2.k0(changed, observer.b)) observer.f else null
                    } else {
                        // Otherwise observer.d is scanned with the same group walk as kind 4,
                        // looking for any occupied element that changed contains.
                        var found = false
                        val elements = readSet.b
                        val metadata = readSet.a
                        val lastGroup = metadata.size - 2
                        if (lastGroup >= 0) {
                            var group = 0
                            scan@ while (true) {
                                var slots = metadata[group]
                                if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    val count = 8 - ((group - lastGroup).inv() ushr 31)
                                    for (slot in 0 until count) {
                                        if ((0xffL and slots) < 128L && changed.contains(elements[(group shl 3) + slot])) {
                                            found = true
                                            // The labelled break leaves both loops at the first
                                            // hit, so the rest of observer.d is not scanned.
                                            break@scan
                                        }
                                        slots = slots shr 8
                                    }
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (group == lastGroup) {
                                    break
                                }
                                group++
                            }
                        }
                        if (found) observer.f else null
                    }
                }
                if (channel != null) {
                    // trySend does not suspend, and its result is ignored, so a send that fails is
                    // dropped.
                    channel.trySend(Unit)
                }
                return Unit
            }

            // Adapts a one-argument function to this two-argument shape: p1 goes to b, p2 must be
            // Unit, and b's result is discarded in favour of Unit.
            7 -> {
                val action = b as (Any?) -> Any?
                p2 as Unit
                action(p1)
                return Unit
            }

            // One step of a fold over a CoroutineContext's elements: p1 is the running count and
            // p2 the next element. The element is compared with whatever collector.e.p returns for
            // the same key, and the returned Int becomes the new running value.
            8 -> {
                val collector = b as coroutines.SafeCollectorContext
                var count = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val collectElement = collector.e.p(key)
                // For the Job key, the emitting job's chain is walked upward until it reaches the
                // collecting job or a job that is not a k8.r_2. If that stopping point is not the
                // collecting job, the flow invariant error is thrown.
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    var job: Job? = element as Job
                    var parent: Job? = null
                    while (job != null) {
                        if (job === collectJob || job !is k8.r_2) {
                            parent = job
                            break
                        }
                        // A null handle ends the walk with parent left null, which passes only
                        // when the collecting job is also null.
                        val handle = coroutines.ParentHandleField.b.get(job) as coroutines.ChildHandleView?
                        job = handle?.parent
                    }
                    if (parent !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $parent, expected child of $collectJob.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // The Job element adds to the count only when the collecting context has a job
                    // of its own.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // A differing element forces the count to Int.MIN_VALUE. Later increments of
                    // one per element leave it far below zero.
                    count = Int.MIN_VALUE
                } else {
                    // Only the very same instance counts as a match here, since the test above
                    // uses identity.
                    count++
                }
                return count
            }

            // b is the InfiniteTransition. The incoming changed Int is ignored, and content.a is
            // called with the composer and s_2.v(1).
            9 -> {
                val content = b as InfiniteTransition
                val composer = p1 as k0_2
                p2 as Int
                content.a(composer, s_2.v(1))
                return Unit
            }

            // p1 and p2 are forwarded as two Floats into a SemanticsScrollByAction, which is
            // launched through LaunchAdapter.launch on res.h0(). The branch returns true without
            // waiting for the launched work.
            10 -> {
                val res = this.b as j1_2
                val freq = p1 as Float
                val phase = p2 as Float
                LaunchAdapter.launch(res.h0(), null, SemanticsScrollByAction(res, freq, phase, null), 3)
                return true
            }

            // Same shape as kind 9, but with b passed as the modifier to q.k_2.a.
            11 -> {
                val modifier = this.b as v0.o_2
                val composer = p1 as k0_2
                p2 as Int
                q.k_2.a(modifier, composer, s_2.v(1))
                return Unit
            }

            // b is the saver and p2 the value, and save.e(scope, p2) must return a List. Every
            // non-null item is checked against scope.b when that registry is present; null items
            // are kept without a check.
            12 -> {
                val save = b as runtime.SaveAsList
                val scope = p1 as runtime.SaveableHolderScope
                val list = save.e(scope, p2) as List<*>
                val size = list.size
                for (i in 0 until size) {
                    val item = list[i]
                    if (item != null) {
                        val registry = scope.b
                        // Every non-null item has to be saveable by the registry.
                        if (registry != null && !registry.b(item)) {
                            throw IllegalArgumentException("item at index $i can't be saved: $item")
                        }
                    }
                }
                // An empty list yields null instead of an empty copy. Otherwise a new ArrayList is
                // returned, so later changes to the saver's list do not reach the saved copy.
                return if (!list.isEmpty()) ArrayList(list) else null
            }

            // Same shape as kind 9, but b is passed to DisableSelectionAdapter.disableSelection,
            // and s_2.v(7) is used in place of s_2.v(1).
            13 -> {
                val lambda = b as runtime.ComposableLambdaAdapter
                val composer = p1 as k0_2
                p2 as Int
                foundation.DisableSelectionAdapter.disableSelection(lambda, composer, s_2.v(7))
                return Unit
            }

            // Merges changed into the pending value in observer.b without a lock. A null value
            // becomes changed itself, and a Set is combined with changed through a.a_2.J. A List
            // is combined through j7.k_2.u0 with a.a_2.I(changed). Any other value raises a
            // compose runtime error.
            14 -> {
                val observer = b as snapshot.SnapshotStateObserverQueue
                val changed = p1 as Set<Any?>
                p2 as Snapshot
                val pending = observer.b
                while (true) {
                    val old = pending.get()
                    val updated: Collection<*>
                    if (old == null) {
                        updated = changed
                    } else if (old is Set<*>) {
                        updated = a.a_2.J(arrayOf(old, changed))
                    } else {
                        if (old !is List<*>) {
                            runtime.ComposeRuntimeErrors.composeRuntimeError("Unexpected notification")
                            throw stdlib.NothingValueException()
                        }
                        updated = j7.k_2.u0(old, a.a_2.I(changed))
                    }
                    // The swap is retried only while pending still holds old. Once another writer
                    // changes it, the outer loop reads the new value and rebuilds updated from it,
                    // so a concurrently added set is not overwritten.
                    do {
                        if (pending.compareAndSet(old, updated)) {
                            // A SendNotificationsTask(15, observer) task is handed to observer.a only after a
                            // successful swap, and only when observer.b() returns true.
                            if (observer.b()) {
                                observer.a.invoke(SendNotificationsTask(15, observer))
                            }
                            return Unit
                        }
                    } while (pending.get() === old)
                }
            }

            // b is the selected-tab state. Each of the four icons is built only while its static
            // field is still null and is stored there afterwards, so later calls reuse the stored
            // icon.
            15 -> {
                val selectedTab = b as MutableIntState
                val composer = p1 as k0_2
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // The outlined list icon comes from a.a_2.a_4 when already set; otherwise it
                    // is built from the path calls below and stored there.
                    var outlinedList = a.a_2.a_4
                    if (outlinedList == null) {
                        val builder = i1.e_2("Outlined.List", 24.0f, 24.0f, 96)
                        val fill = c1.p0_2(c1.u_2.b)
                        val path = i1.g_2(0)
                        path.k(3.0f, 13.0f)
                        path.h(2.0f)
                        path.p(-2.0f)
                        path.i(3.0f, 11.0f)
                        path.p(2.0f)
                        path.b()
                        path.k(3.0f, 17.0f)
                        path.h(2.0f)
                        path.p(-2.0f)
                        path.i(3.0f, 15.0f)
                        path.p(2.0f)
                        path.b()
                        path.k(3.0f, 9.0f)
                        path.h(2.0f)
                        path.i(5.0f, 7.0f)
                        path.i(3.0f, 7.0f)
                        path.p(2.0f)
                        path.b()
                        path.k(7.0f, 13.0f)
                        path.h(14.0f)
                        path.p(-2.0f)
                        path.i(7.0f, 11.0f)
                        path.p(2.0f)
                        path.b()
                        path.k(7.0f, 17.0f)
                        path.h(14.0f)
                        path.p(-2.0f)
                        path.i(7.0f, 15.0f)
                        path.p(2.0f)
                        path.b()
                        path.k(7.0f, 7.0f)
                        path.p(2.0f)
                        path.h(14.0f)
                        path.i(21.0f, 7.0f)
                        path.i(7.0f, 7.0f)
                        path.b()
                        path.k(3.0f, 13.0f)
                        path.h(2.0f)
                        path.p(-2.0f)
                        path.i(3.0f, 11.0f)
                        path.p(2.0f)
                        path.b()
                        path.k(3.0f, 17.0f)
                        path.h(2.0f)
                        path.p(-2.0f)
                        path.i(3.0f, 15.0f)
                        path.p(2.0f)
                        path.b()
                        path.k(3.0f, 9.0f)
                        path.h(2.0f)
                        path.i(5.0f, 7.0f)
                        path.i(3.0f, 7.0f)
                        path.p(2.0f)
                        path.b()
                        path.k(7.0f, 13.0f)
                        path.h(14.0f)
                        path.p(-2.0f)
                        path.i(7.0f, 11.0f)
                        path.p(2.0f)
                        path.b()
                        path.k(7.0f, 17.0f)
                        path.h(14.0f)
                        path.p(-2.0f)
                        path.i(7.0f, 15.0f)
                        path.p(2.0f)
                        path.b()
                        path.k(7.0f, 7.0f)
                        path.p(2.0f)
                        path.h(14.0f)
                        path.i(21.0f, 7.0f)
                        path.i(7.0f, 7.0f)
                        path.b()
                        i1.e_2.a(builder, path.a, fill, 14336)
                        outlinedList = builder.b()
                        a.a_2.a_4 = outlinedList
                    }
                    // The filled list icon is cached the same way, in o2.a_2.c.
                    var filledList = o2.a_2.c
                    if (filledList == null) {
                        val builder = i1.e_2("Filled.List", 24.0f, 24.0f, 96)
                        val fill = c1.p0_2(c1.u_2.b)
                        val path = i1.g_2(0)
                        path.k(3.0f, 13.0f)
                        path.h(2.0f)
                        path.p(-2.0f)
                        path.i(3.0f, 11.0f)
                        path.p(2.0f)
                        path.b()
                        path.k(3.0f, 17.0f)
                        path.h(2.0f)
                        path.p(-2.0f)
                        path.i(3.0f, 15.0f)
                        path.p(2.0f)
                        path.b()
                        path.k(3.0f, 9.0f)
                        path.h(2.0f)
                        path.i(5.0f, 7.0f)
                        path.i(3.0f, 7.0f)
                        path.p(2.0f)
                        path.b()
                        path.k(7.0f, 13.0f)
                        path.h(14.0f)
                        path.p(-2.0f)
                        path.i(7.0f, 11.0f)
                        path.p(2.0f)
                        path.b()
                        path.k(7.0f, 17.0f)
                        path.h(14.0f)
                        path.p(-2.0f)
                        path.i(7.0f, 15.0f)
                        path.p(2.0f)
                        path.b()
                        path.k(7.0f, 7.0f)
                        path.p(2.0f)
                        path.h(14.0f)
                        path.i(21.0f, 7.0f)
                        path.i(7.0f, 7.0f)
                        path.b()
                        i1.e_2.a(builder, path.a, fill, 14336)
                        filledList = builder.b()
                        o2.a_2.c = filledList
                    }
                    // Servers and Settings are built with item indices 0 and 1.
                    val serversItem = BottomBarItem(0, "Servers", outlinedList, filledList)
                    // The outlined settings icon is cached in
                    // stdlib.CharStatics.outlinedSettingsIcon, with the same null check.
                    var outlinedSettings = stdlib.CharStatics.outlinedSettingsIcon
                    if (outlinedSettings == null) {
                        val builder = i1.e_2("Outlined.Settings", 24.0f, 24.0f, 96)
                        val fill = c1.p0_2(c1.u_2.b)
                        val path = i1.g_2(0)
                        path.k(19.43f, 12.98f)
                        path.d(0.04f, -0.32f, 0.07f, -0.64f, 0.07f, -0.98f)
                        path.d(0.0f, -0.34f, -0.03f, -0.66f, -0.07f, -0.98f)
                        path.j(2.11f, -1.65f)
                        path.d(0.19f, -0.15f, 0.24f, -0.42f, 0.12f, -0.64f)
                        path.j(-2.0f, -3.46f)
                        path.d(-0.09f, -0.16f, -0.26f, -0.25f, -0.44f, -0.25f)
                        path.d(-0.06f, 0.0f, -0.12f, 0.01f, -0.17f, 0.03f)
                        path.j(-2.49f, 1.0f)
                        path.d(-0.52f, -0.4f, -1.08f, -0.73f, -1.69f, -0.98f)
                        path.j(-0.38f, -2.65f)
                        path.c(14.46f, 2.18f, 14.25f, 2.0f, 14.0f, 2.0f)
                        path.h(-4.0f)
                        path.d(-0.25f, 0.0f, -0.46f, 0.18f, -0.49f, 0.42f)
                        path.j(-0.38f, 2.65f)
                        path.d(-0.61f, 0.25f, -1.17f, 0.59f, -1.69f, 0.98f)
                        path.j(-2.49f, -1.0f)
                        path.d(-0.06f, -0.02f, -0.12f, -0.03f, -0.18f, -0.03f)
                        path.d(-0.17f, 0.0f, -0.34f, 0.09f, -0.43f, 0.25f)
                        path.j(-2.0f, 3.46f)
                        path.d(-0.13f, 0.22f, -0.07f, 0.49f, 0.12f, 0.64f)
                        path.j(2.11f, 1.65f)
                        path.d(-0.04f, 0.32f, -0.07f, 0.65f, -0.07f, 0.98f)
                        path.d(0.0f, 0.33f, 0.03f, 0.66f, 0.07f, 0.98f)
                        path.j(-2.11f, 1.65f)
                        path.d(-0.19f, 0.15f, -0.24f, 0.42f, -0.12f, 0.64f)
                        path.j(2.0f, 3.46f)
                        path.d(0.09f, 0.16f, 0.26f, 0.25f, 0.44f, 0.25f)
                        path.d(0.06f, 0.0f, 0.12f, -0.01f, 0.17f, -0.03f)
                        path.j(2.49f, -1.0f)
                        path.d(0.52f, 0.4f, 1.08f, 0.73f, 1.69f, 0.98f)
                        path.j(0.38f, 2.65f)
                        path.d(0.03f, 0.24f, 0.24f, 0.42f, 0.49f, 0.42f)
                        path.h(4.0f)
                        path.d(0.25f, 0.0f, 0.46f, -0.18f, 0.49f, -0.42f)
                        path.j(0.38f, -2.65f)
                        path.d(0.61f, -0.25f, 1.17f, -0.59f, 1.69f, -0.98f)
                        path.j(2.49f, 1.0f)
                        path.d(0.06f, 0.02f, 0.12f, 0.03f, 0.18f, 0.03f)
                        path.d(0.17f, 0.0f, 0.34f, -0.09f, 0.43f, -0.25f)
                        path.j(2.0f, -3.46f)
                        path.d(0.12f, -0.22f, 0.07f, -0.49f, -0.12f, -0.64f)
                        path.j(-2.11f, -1.65f)
                        path.b()
                        path.k(17.45f, 11.27f)
                        path.d(0.04f, 0.31f, 0.05f, 0.52f, 0.05f, 0.73f)
                        path.d(0.0f, 0.21f, -0.02f, 0.43f, -0.05f, 0.73f)
                        path.j(-0.14f, 1.13f)
                        path.j(0.89f, 0.7f)
                        path.j(1.08f, 0.84f)
                        path.j(-0.7f, 1.21f)
                        path.j(-1.27f, -0.51f)
                        path.j(-1.04f, -0.42f)
                        path.j(-0.9f, 0.68f)
                        path.d(-0.43f, 0.32f, -0.84f, 0.56f, -1.25f, 0.73f)
                        path.j(-1.06f, 0.43f)
                        path.j(-0.16f, 1.13f)
                        path.j(-0.2f, 1.35f)
                        path.h(-1.4f)
                        path.j(-0.19f, -1.35f)
                        path.j(-0.16f, -1.13f)
                        path.j(-1.06f, -0.43f)
                        path.d(-0.43f, -0.18f, -0.83f, -0.41f, -1.23f, -0.71f)
                        path.j(-0.91f, -0.7f)
                        path.j(-1.06f, 0.43f)
                        path.j(-1.27f, 0.51f)
                        path.j(-0.7f, -1.21f)
                        path.j(1.08f, -0.84f)
                        path.j(0.89f, -0.7f)
                        path.j(-0.14f, -1.13f)
                        path.d(-0.03f, -0.31f, -0.05f, -0.54f, -0.05f, -0.74f)
                        path.n(0.02f, -0.43f, 0.05f, -0.73f)
                        path.j(0.14f, -1.13f)
                        path.j(-0.89f, -0.7f)
                        path.j(-1.08f, -0.84f)
                        path.j(0.7f, -1.21f)
                        path.j(1.27f, 0.51f)
                        path.j(1.04f, 0.42f)
                        path.j(0.9f, -0.68f)
                        path.d(0.43f, -0.32f, 0.84f, -0.56f, 1.25f, -0.73f)
                        path.j(1.06f, -0.43f)
                        path.j(0.16f, -1.13f)
                        path.j(0.2f, -1.35f)
                        path.h(1.39f)
                        path.j(0.19f, 1.35f)
                        path.j(0.16f, 1.13f)
                        path.j(1.06f, 0.43f)
                        path.d(0.43f, 0.18f, 0.83f, 0.41f, 1.23f, 0.71f)
                        path.j(0.91f, 0.7f)
                        path.j(1.06f, -0.43f)
                        path.j(1.27f, -0.51f)
                        path.j(0.7f, 1.21f)
                        path.j(-1.07f, 0.85f)
                        path.j(-0.89f, 0.7f)
                        path.j(0.14f, 1.13f)
                        path.b()
                        path.k(12.0f, 8.0f)
                        path.d(-2.21f, 0.0f, -4.0f, 1.79f, -4.0f, 4.0f)
                        path.n(1.79f, 4.0f, 4.0f, 4.0f)
                        path.n(4.0f, -1.79f, 4.0f, -4.0f)
                        path.n(-1.79f, -4.0f, -4.0f, -4.0f)
                        path.b()
                        path.k(12.0f, 14.0f)
                        path.d(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f)
                        path.n(0.9f, -2.0f, 2.0f, -2.0f)
                        path.n(2.0f, 0.9f, 2.0f, 2.0f)
                        path.n(-0.9f, 2.0f, -2.0f, 2.0f)
                        path.b()
                        i1.e_2.a(builder, path.a, fill, 14336)
                        outlinedSettings = builder.b()
                        stdlib.CharStatics.outlinedSettingsIcon = outlinedSettings
                    }
                    // The filled settings icon is cached in
                    // uinode.BringIntoViewStatics.filledSettingsIcon, with the same null check.
                    var filledSettings = uinode.BringIntoViewStatics.filledSettingsIcon
                    if (filledSettings == null) {
                        val builder = i1.e_2("Filled.Settings", 24.0f, 24.0f, 96)
                        val fill = c1.p0_2(c1.u_2.b)
                        val path = i1.g_2(0)
                        val nodes = path.a
                        path.k(19.14f, 12.94f)
                        path.d(0.04f, -0.3f, 0.06f, -0.61f, 0.06f, -0.94f)
                        path.d(0.0f, -0.32f, -0.02f, -0.64f, -0.07f, -0.94f)
                        path.j(2.03f, -1.58f)
                        path.d(0.18f, -0.14f, 0.23f, -0.41f, 0.12f, -0.61f)
                        path.j(-1.92f, -3.32f)
                        path.d(-0.12f, -0.22f, -0.37f, -0.29f, -0.59f, -0.22f)
                        path.j(-2.39f, 0.96f)
                        path.d(-0.5f, -0.38f, -1.03f, -0.7f, -1.62f, -0.94f)
                        path.i(14.4f, 2.81f)
                        path.d(-0.04f, -0.24f, -0.24f, -0.41f, -0.48f, -0.41f)
                        path.h(-3.84f)
                        path.d(-0.24f, 0.0f, -0.43f, 0.17f, -0.47f, 0.41f)
                        path.i(9.25f, 5.35f)
                        path.c(8.66f, 5.59f, 8.12f, 5.92f, 7.63f, 6.29f)
                        path.i(5.24f, 5.33f)
                        path.d(-0.22f, -0.08f, -0.47f, 0.0f, -0.59f, 0.22f)
                        path.i(2.74f, 8.87f)
                        path.c(2.62f, 9.08f, 2.66f, 9.34f, 2.86f, 9.48f)
                        path.j(2.03f, 1.58f)
                        path.c(4.84f, 11.36f, 4.8f, 11.69f, 4.8f, 12.0f)
                        path.n(0.02f, 0.64f, 0.07f, 0.94f)
                        path.j(-2.03f, 1.58f)
                        path.d(-0.18f, 0.14f, -0.23f, 0.41f, -0.12f, 0.61f)
                        path.j(1.92f, 3.32f)
                        path.d(0.12f, 0.22f, 0.37f, 0.29f, 0.59f, 0.22f)
                        path.j(2.39f, -0.96f)
                        path.d(0.5f, 0.38f, 1.03f, 0.7f, 1.62f, 0.94f)
                        path.j(0.36f, 2.54f)
                        path.d(0.05f, 0.24f, 0.24f, 0.41f, 0.48f, 0.41f)
                        path.h(3.84f)
                        path.d(0.24f, 0.0f, 0.44f, -0.17f, 0.47f, -0.41f)
                        path.j(0.36f, -2.54f)
                        path.d(0.59f, -0.24f, 1.13f, -0.56f, 1.62f, -0.94f)
                        path.j(2.39f, 0.96f)
                        path.d(0.22f, 0.08f, 0.47f, 0.0f, 0.59f, -0.22f)
                        path.j(1.92f, -3.32f)
                        path.d(0.12f, -0.22f, 0.07f, -0.47f, -0.12f, -0.61f)
                        path.i(19.14f, 12.94f)
                        path.b()
                        path.k(12.0f, 15.6f)
                        path.d(-1.98f, 0.0f, -3.6f, -1.62f, -3.6f, -3.6f)
                        path.n(1.62f, -3.6f, 3.6f, -3.6f)
                        path.n(3.6f, 1.62f, 3.6f, 3.6f)
                        nodes.add(ReflectiveCurveToNode(13.98f, 15.6f, 12.0f, 15.6f))
                        path.b()
                        // nodes is the same list as path.a. The closing ReflectiveCurveToNode node is appended to it
                        // directly, before the close.
                        i1.e_2.a(builder, nodes, fill, 14336)
                        filledSettings = builder.b()
                        uinode.BringIntoViewStatics.filledSettingsIcon = filledSettings
                    }
                    val items = a.a_2.J(arrayOf(serversItem, BottomBarItem(1, "Settings", outlinedSettings, filledSettings)))
                    // The current index is read once here and passed by value to BottomBar.
                    val selectedIndex = selectedTab.intValue
                    // The onSelect stored in the slot read by composer.L() is reused unless
                    // composer.f reports that selectedTab changed or the slot holds f0.m_2.a. Only
                    // then is a new SelectBottomBarTabAction(20, selectedTab) made and stored with
                    // composer.g0, so repeated calls with the same state object pass BottomBar the
                    // same instance.
                    val tabChanged = composer.f(selectedTab)
                    var onSelect = composer.L()
                    if (tabChanged || onSelect === f0.m_2.a) {
                        onSelect = SelectBottomBarTabAction(20, selectedTab)
                        composer.g0(onSelect)
                    }
                    runtime.enter(composer) { BottomBar(items as List<BottomBarItem>, selectedIndex, onSelect as (Int) -> Unit) }
                } else {
                    composer.R()
                }
                return Unit
            }

            // b is the file entry. The box shows a lock icon with the content description
            // "Encrypted file" when entry.encrypted is set; otherwise it shows a text label in
            // AppColors.accent built from the entry name.
            16 -> {
                val entry = b as FileEntry
                val composer = p1 as k0_2
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val modifier = v0.l_2.a
                    val boxModifier = q.o_2.n(modifier, 40)
                    val measurePolicy = q.k_2.d(v0.b_2.e, false)
                    val keyHash = composer.T
                    // For a Long composer.T, this folds the upper 32 bits into the lower ones
                    // before toInt. For example, 0x0000000100000002 becomes 1 xor 2 = 3.
                    val compoundKey = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composer.l()
                    val materialized = v0.a_2.b(composer, boxModifier)
                    val factory = t1.g_2.b
                    // composer.Z() is matched by composer.p(true) at the end of this branch.
                    // Between them, composer.S chooses between composer.k(factory) and
                    // composer.j0(), and the s_2 calls below run either way.
                    composer.Z()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.j0()
                    }
                    // The measure policy, local map, compound key and materialized modifier go to
                    // s_2.u in this order, with s_2.q between the key and the modifier. Kinds 17
                    // and 18 repeat the same order.
                    s_2.u(composer, measurePolicy, t1.g_2.f)
                    s_2.u(composer, localMap, t1.g_2.e)
                    s_2.u(composer, compoundKey, t1.g_2.g)
                    s_2.q(composer, t1.g_2.h)
                    s_2.u(composer, materialized, t1.g_2.d)
                    if (entry.encrypted) {
                        // Each arm opens with composer.W using its own constant and closes with
                        // composer.p(false), before the shared composer.p(true).
                        composer.W(-259081536)
                        val lockIcon = o2.f_2.t()
                        val tint = AppColors.textMuted
                        l0_2.a(lockIcon, "Encrypted file", q.o_2.n(modifier, 18), tint, composer, 432, 0)
                        composer.p(false)
                    } else {
                        composer.W(-258766266)
                        val label = h_2.J0(entry.name, 4).uppercase(Locale.ROOT)
                        val fontSize = o2.a_2.E(12)
                        o3_2.b(label, null, AppColors.accent, fontSize, g2.k_2.f, androidx.compose.ui.unit.TextUnit.Unspecified, null, androidx.compose.ui.unit.TextUnit.Unspecified, 0, false, 0, 0, null, composer, 1597440, 0, 262058)
                        composer.p(false)
                    }
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }

            // b is the server config. It uses the same box setup as kind 16, but its only child is
            // a text of serverConfig.flag sized with o2.a_2.E(20).
            17 -> {
                val serverConfig = b as ServerConfig
                val composer = p1 as k0_2
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val boxModifier = q.o_2.n(v0.l_2.a, 40)
                    val measurePolicy = q.k_2.d(v0.b_2.e, false)
                    val keyHash = composer.T
                    val compoundKey = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composer.l()
                    val materialized = v0.a_2.b(composer, boxModifier)
                    val factory = t1.g_2.b
                    composer.Z()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.j0()
                    }
                    s_2.u(composer, measurePolicy, t1.g_2.f)
                    s_2.u(composer, localMap, t1.g_2.e)
                    s_2.u(composer, compoundKey, t1.g_2.g)
                    s_2.q(composer, t1.g_2.h)
                    s_2.u(composer, materialized, t1.g_2.d)
                    o3_2.b(serverConfig.flag, null, 0L, o2.a_2.E(20), null, androidx.compose.ui.unit.TextUnit.Unspecified, null, androidx.compose.ui.unit.TextUnit.Unspecified, 0, false, 0, 0, null, composer, 24576, 0, 262126)
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }

            // b is a Context. Unlike kinds 16 and 17, the layout takes its measure policy from
            // q.p_2.a and uses the plain modifier. Its only child is a clickable list item built
            // from the headline, overline and supporting values in app.config.ui.
            18 -> {
                val context = b as Context
                val composer = p1 as k0_2
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy = q.p_2.a(q.g_2.b, v0.b_2.m, composer, 0)
                    val keyHash = composer.T
                    val compoundKey = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composer.l()
                    val modifier = v0.l_2.a
                    val materialized = v0.a_2.b(composer, modifier)
                    val factory = t1.g_2.b
                    composer.Z()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.j0()
                    }
                    s_2.u(composer, measurePolicy, t1.g_2.f)
                    s_2.u(composer, localMap, t1.g_2.e)
                    s_2.u(composer, compoundKey, t1.g_2.g)
                    s_2.q(composer, t1.g_2.h)
                    s_2.u(composer, materialized, t1.g_2.d)
                    // The click action is kept like kind 15's onSelect, keyed on
                    // composer.h(context): a new OpenExternalLinkAction(context, 3) is made only
                    // when that reports a change or the slot holds f0.m_2.a.
                    val contextChanged = composer.h(context)
                    var onClick = composer.L()
                    if (contextChanged || onClick === f0.m_2.a) {
                        onClick = OpenExternalLinkAction(context, 3)
                        composer.g0(onClick)
                    }
                    val clickableModifier = foundation.FoundationStatics.clickable(modifier, onClick as () -> Unit)
                    ListItemAdapter.listItem(app.config.ui.linkItemHeadline, clickableModifier, app.config.ui.linkItemOverline, app.config.ui.linkItemSupporting, null, null, 0.0f, 0.0f, composer, 27654, 484)
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }

            else -> {
                // Any a_4 outside 0 to 18 lands here, so b must be a () -> Unit. It is passed to
                // m3_2.b together with roundedCornerShape(10), a color from c1.u_2.b(0.12f,
                // AppColors.accent) and actionButtonContent.
                val onClick = b as () -> Unit
                val composer = p1 as k0_2
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    m3_2.b(onClick, null, false, foundation.RoundedCornerShapeAdapter.roundedCornerShape(10), c1.u_2.b(0.12f, AppColors.accent), 0L, 0.0f, null, null,
                        app.config.ui.actionButtonContent, composer, 0, 998)
                } else {
                    composer.R()
                }
                return Unit
            }
        }
    }
}
