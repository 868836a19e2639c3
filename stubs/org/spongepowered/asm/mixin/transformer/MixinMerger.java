// Stand-in for SpongePowered Mixin's class merger: copies a mixin's members into its target and calls its @Inject handlers.
package org.spongepowered.asm.mixin.transformer;

import java.util.*;

import org.objectweb.asm.Label;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.*;
import org.objectweb.asm.tree.*;

final class MixinMerger implements Opcodes {
    private static final String SHADOW = "Lorg/spongepowered/asm/mixin/Shadow;";
    private static final String INJECT = "Lorg/spongepowered/asm/mixin/injection/Inject;";

    private final ClassNode target;
    // each target method's own instructions, before any handler call is added: injection points are found there
    private final Map<MethodNode, AbstractInsnNode[]> originals = new HashMap<>();

    MixinMerger(ClassNode target) {
        this.target = target;
    }

    void merge(ClassNode rawMixin, Map<String, String> refmap) {
        // the mixin's name becomes the target's; handlers and lambda bodies get names unique to the mixin
        Map<String, String> renames = new HashMap<>(Map.of(rawMixin.name, target.name));
        for (MethodNode method : rawMixin.methods) {
            if (annotation(method.invisibleAnnotations, INJECT) != null || method.name.startsWith("lambda$")) {
                renames.put(rawMixin.name + "." + method.name + method.desc, method.name + "$" + rawMixin.name.replace('/', '_'));
            }
        }
        ClassNode mixin = new ClassNode();
        rawMixin.accept(new ClassRemapper(mixin, new SimpleRemapper(renames)));

        mixin.interfaces.stream().filter(itf -> !target.interfaces.contains(itf)).forEach(target.interfaces::add);
        for (FieldNode field : mixin.fields) {
            if (annotation(field.invisibleAnnotations, SHADOW) == null) {
                // @Unique is not read: a same-named target field is replaced, whereas real Mixin
                // renames a clashing private @Unique member or reports an error.
                target.fields.removeIf(old -> old.name.equals(field.name));
                target.fields.add(field);
            }
        }
        MethodNode clinit = target.methods.stream().filter(method -> method.name.equals("<clinit>")).findFirst().orElse(null);
        for (MethodNode method : mixin.methods) {
            if (method.name.equals("<init>")) {
                // field initialisers (what follows super(...)) run in each target constructor right after its super(...)
                for (MethodNode constructor : target.methods) {
                    MethodInsnNode superCall = constructor.name.equals("<init>") ? constructorCall(constructor) : null;
                    if (superCall != null && !superCall.owner.equals(target.name)) {
                        constructor.instructions.insert(superCall, copy(constructorCall(method).getNext(), constructor.maxLocals));
                    }
                }
            } else if (method.name.equals("<clinit>") && clinit != null) {
                for (AbstractInsnNode instruction : clinit.instructions.toArray()) {
                    if (instruction.getOpcode() == RETURN) {
                        clinit.instructions.insertBefore(instruction, copy(method.instructions.getFirst(), 0));
                    }
                }
            } else if (annotation(method.invisibleAnnotations, SHADOW) == null && (method.access & ACC_ABSTRACT) == 0) {
                AnnotationNode inject = annotation(method.invisibleAnnotations, INJECT);
                if (inject != null) {
                    method.access = method.access & ~(ACC_PUBLIC | ACC_PROTECTED) | ACC_PRIVATE;
                    injectCalls(method, inject, refmap);
                }
                target.methods.removeIf(old -> old.name.equals(method.name) && old.desc.equals(method.desc));
                target.methods.add(method);
            }
        }
    }

    // HEAD: before the first instruction; RETURN: before each return; FIELD: before each
    // write of the target field, or after it with shift = AFTER
    private void injectCalls(MethodNode handler, AnnotationNode inject, Map<String, String> refmap) {
        for (String selector : MixinMerger.<List<String>>value(inject, "method")) {
            MethodNode method = findMethod(refmap.getOrDefault(selector, selector));
            AbstractInsnNode[] original = originals.computeIfAbsent(method, key -> key.instructions.toArray());
            for (AnnotationNode at : MixinMerger.<List<AnnotationNode>>value(inject, "at")) {
                String point = value(at, "value");
                String field = refmap.getOrDefault(value(at, "target"), value(at, "target"));
                // Only AFTER moves the call; real Mixin's Shift also has BEFORE and BY.
                boolean after = value(at, "shift") instanceof String[] shift && shift[1].equals("AFTER");
                int found = 0;
                for (int i = original.length - 1; i >= 0; i--) {
                    AbstractInsnNode instruction = original[i];
                    boolean isReturn = instruction.getOpcode() >= IRETURN && instruction.getOpcode() <= RETURN;
                    boolean matches = switch (point) {
                        case "HEAD" -> i == 0;
                        case "RETURN" -> isReturn;
                        // Only writes match here; real Mixin's FIELD point also matches reads
                        // unless an opcode is given.
                        case "FIELD" -> instruction instanceof FieldInsnNode put && (put.getOpcode() == PUTFIELD || put.getOpcode() == PUTSTATIC)
                                && field.equals("L" + put.owner + ";" + put.name + ":" + put.desc);
                        default -> throw new IllegalArgumentException("@At(\"" + point + "\") is not supported");
                    };
                    if (matches) {
                        InsnList call = callback(method, handler, Boolean.TRUE.equals(value(inject, "cancellable")), isReturn);
                        if (after) {
                            method.instructions.insert(instruction, call);
                        } else {
                            method.instructions.insertBefore(instruction, call);
                        }
                        found++;
                    }
                }
                // Any point matching nothing fails here; real Mixin checks the count only against
                // require or the config's defaultRequire.
                if (found == 0) {
                    throw new IllegalStateException("@At(\"" + point + "\") of " + handler.name + " matches nothing in " + method.name);
                }
            }
        }
    }

    // "name" or "name(descriptor)"
    private MethodNode findMethod(String selector) {
        for (MethodNode method : target.methods) {
            if (selector.equals(selector.contains("(") ? method.name + method.desc : method.name)) {
                return method;
            }
        }
        throw new IllegalStateException("@Inject target " + selector + " not found in " + target.name);
    }

    // info = new CallbackInfo[Returnable](name, cancellable[, value being returned]); handler(arguments..., info);
    // if cancelled, return (the info's return value). A value being returned waits in a local meanwhile.
    private InsnList callback(MethodNode method, MethodNode handler, boolean cancellable, boolean atReturn) {
        Type returnType = Type.getReturnType(method.desc);
        Type[] handlerArguments = Type.getArgumentTypes(handler.desc);
        Type info = handlerArguments[handlerArguments.length - 1];
        boolean withValue = atReturn && returnType.getSort() != Type.VOID;
        boolean isStatic = (method.access & ACC_STATIC) != 0;
        int infoLocal = method.maxLocals;
        method.maxLocals += 1 + returnType.getSize();
        MethodNode code = new MethodNode();
        GeneratorAdapter generator = new GeneratorAdapter(code, method.access, method.name, method.desc);
        if (withValue) {
            generator.storeLocal(infoLocal + 1, returnType);
        }
        generator.newInstance(info);
        generator.dup();
        generator.push(method.name);
        generator.push(cancellable);
        // A primitive return value is boxed here, whereas real Mixin calls a
        // CallbackInfoReturnable constructor taking that primitive.
        if (withValue) {
            generator.loadLocal(infoLocal + 1, returnType);
            generator.valueOf(returnType);
        }
        generator.invokeConstructor(info, new Method("<init>", withValue ? "(Ljava/lang/String;ZLjava/lang/Object;)V" : "(Ljava/lang/String;Z)V"));
        generator.storeLocal(infoLocal, info);
        if (!isStatic) {
            generator.loadThis();
        }
        generator.loadArgs(0, handlerArguments.length - 1);
        generator.loadLocal(infoLocal, info);
        generator.visitMethodInsn(isStatic ? INVOKESTATIC : INVOKESPECIAL, target.name, handler.name, handler.desc, false);
        if (cancellable) {
            Label proceed = new Label();
            generator.loadLocal(infoLocal, info);
            generator.invokeVirtual(info, new Method("isCancelled", "()Z"));
            generator.ifZCmp(GeneratorAdapter.EQ, proceed);
            if (returnType.getSort() != Type.VOID) {
                generator.loadLocal(infoLocal, info);
                generator.invokeVirtual(info, new Method("getReturnValue", "()Ljava/lang/Object;"));
                generator.unbox(returnType);
            }
            generator.returnValue();
            generator.mark(proceed);
        }
        if (withValue) {
            generator.loadLocal(infoLocal + 1, returnType);
        }
        return code.instructions;
    }

    // the super(...) or this(...) call of a constructor: the first <init> call not paired with a NEW
    private static MethodInsnNode constructorCall(MethodNode constructor) {
        int pendingNews = 0;
        for (AbstractInsnNode instruction : constructor.instructions) {
            if (instruction.getOpcode() == NEW) {
                pendingNews++;
            } else if (instruction instanceof MethodInsnNode call && call.name.equals("<init>") && pendingNews-- == 0) {
                return call;
            }
        }
        throw new IllegalStateException("no super(...) call");
    }

    // the instructions from start to the end of their method, without returns and line numbers; locals other than
    // 'this' move past those of the method the copy goes into
    private static InsnList copy(AbstractInsnNode start, int localShift) {
        Map<LabelNode, LabelNode> labels = new HashMap<>();
        for (AbstractInsnNode instruction = start; instruction != null; instruction = instruction.getNext()) {
            if (instruction instanceof LabelNode label) {
                labels.put(label, new LabelNode());
            }
        }
        InsnList copy = new InsnList();
        for (AbstractInsnNode instruction = start; instruction != null; instruction = instruction.getNext()) {
            if (instruction.getOpcode() != RETURN && !(instruction instanceof LineNumberNode)) {
                AbstractInsnNode copied = instruction.clone(labels);
                if (copied instanceof VarInsnNode variable && variable.var > 0) {
                    variable.var += localShift;
                } else if (copied instanceof IincInsnNode increment && increment.var > 0) {
                    increment.var += localShift;
                }
                copy.add(copied);
            }
        }
        return copy;
    }

    static AnnotationNode annotation(List<AnnotationNode> annotations, String descriptor) {
        return annotations == null ? null : annotations.stream().filter(annotation -> annotation.desc.equals(descriptor)).findFirst().orElse(null);
    }

    @SuppressWarnings("unchecked")
    static <T> T value(AnnotationNode annotation, String name) {
        for (int i = 0; annotation.values != null && i < annotation.values.size(); i += 2) {
            if (annotation.values.get(i).equals(name)) {
                return (T) annotation.values.get(i + 1);
            }
        }
        return null;
    }
}
